/*
 * Drives the steps of the feedback screen, with one listener per button and the step chosen by
 * action. The answer to the first question is saved in the activity's prefs and leads either to
 * the rating step or to a mail prompt. The rating button starts an in-app review request and the
 * mail button opens a mail composer with a tagged subject. Other actions postpone the rating or
 * close the screen.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FeedbackActivity;

import common.ValueHolder;

import java.util.HashMap;
import java.util.Locale;

import playcore.BindRunnable;
import playcore.PlayLogger;
import playcore.ReviewRequest;
import playcore.ServiceBinder;

import review.ReviewClient;

import reviewerrors.ErrorCodes;

import reviewflow.ReviewFlow;

import tasks.AsyncResult;
import tasks.ResultSource;

import taskutil.TaskResults;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * 0 and 1 answer the enjoy question, 2 starts a review, 3 postpones the rating and 4 composes
     * mail. Any other value, such as the 5 on the mail negative button, finishes the activity.
     */
    public final int action;

    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int action) {
        this.action = action;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {

        // This is read only as the fallback text of the review error message below.
        String prefKey = "";
        FeedbackActivity feedbackActivity = this.activity;
        switch (this.action) {
            case 0:
                // Both answers set IS_FEEDBACK_SHOWN; FEEDBACK_STATUS records which answer was
                // given, true here and false in action 1.
                feedbackActivity.prefs.putBoolean("IS_FEEDBACK_SHOWN", true);
                feedbackActivity.prefs.putBoolean("FEEDBACK_STATUS", true);
                feedbackActivity.showRatingStep();
                return;
            case 1:
                feedbackActivity.prefs.putBoolean("IS_FEEDBACK_SHOWN", true);
                feedbackActivity.prefs.putBoolean("FEEDBACK_STATUS", false);

                View enjoyLayout = feedbackActivity.findViewById(R.id.enjoy_lt);
                View ratingLayout = feedbackActivity.findViewById(R.id.rating_lt);
                View mailLayout = feedbackActivity.findViewById(R.id.mail_lt);
                // The question and rating layouts are hidden first, so only the mail prompt
                // remains on screen.
                enjoyLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
                com.bumptech.glide.c_2.fadeIn(mailLayout);

                // The mail buttons get listeners only once this step is reached: 4 composes a
                // message and 5 closes the screen.
                feedbackActivity.findViewById(R.id.mail_pos_btn).setOnClickListener(new FeedbackClickListener(feedbackActivity, 4));
                feedbackActivity.findViewById(R.id.mail_neg_btn).setOnClickListener(new FeedbackClickListener(feedbackActivity, 5));
                return;
            case 2:

                Context context = feedbackActivity.context;
                // The review client gets the application context, or the activity's context only
                // when getApplicationContext returns null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }

                Object[] objArr = new Object[1];
                ReviewClient reviewClient = new ReviewClient(context);
                ReviewFlow reviewFlow = new ReviewFlow(reviewClient);
                ReviewClient client = (ReviewClient) reviewFlow.client;
                objArr[0] = client.packageName;
                PlayLogger logger = ReviewClient.LOG;
                logger.info("requestInAppReview (%s)", objArr);
                ServiceBinder binder = client.binder;

                AsyncResult result;
                // A null binder is logged as a missing or unofficial Play Store app. The result
                // then becomes a task already failed with a ReviewException of status -1, so the
                // complete listener below runs on both paths.
                if (binder == null) {
                    Object[] objArr2 = new Object[0];

                    // 6 is Log.ERROR, so the message is only formatted and logged when error
                    // logging is enabled for the PlayCore tag.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", objArr2));
                    }
                    // The message is "Review Error(-1): " followed by the -1 entry of
                    // ErrorCodes.MESSAGES plus a reference suffix built from the ErrorCodes.NAMES
                    // entry. If MESSAGES has no -1 key, prefKey is used instead.
                    String message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1, ((HashMap) ErrorCodes.MESSAGES).containsKey(-1) ? ((String) ((HashMap) ErrorCodes.MESSAGES).get(-1)) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ((HashMap) ErrorCodes.NAMES).get(-1)) + ")" : prefKey);
                    Status status = new Status(-1, message, null, null);
                    result = TaskResults.forException(new ReviewException(status));
                } else {
                    // Otherwise the request is posted to the binder's handler, and result is the
                    // task of the ResultSource handed to that request.
                    ResultSource source = new ResultSource();
                    ReviewRequest request = new ReviewRequest(client, source, source);
                    BindRunnable runnable = new BindRunnable(binder, source, source, request);
                    binder.getHandler().post(runnable);
                    result = source.result;
                }

                // ValueHolder tag 22 receives the activity and reviewFlow; a complete listener is
                // called whether the task succeeded or failed.
                ValueHolder completeListener = new ValueHolder(22, feedbackActivity, reviewFlow, false);
                result.addCompleteListener(completeListener);
                return;
            case 3:
                // Postponing records RATING_STATUS as false before passing the clicked view to
                // postponeRequest.
                feedbackActivity.prefs.putBoolean("RATING_STATUS", false);
                feedbackActivity.postponeRequest(view);
                return;
            case 4:
                Context context2 = feedbackActivity.context;
                try {
                    // The subject is the app name, a space and a fixed build string; a marker may
                    // be appended below.
                    String prefixString = context2.getString(R.string.app_name).concat(" ").concat("1.4.4.0");

                    String installerPackageName_String = null;
                    // Any failure of the installer lookup leaves the name null, and the marker
                    // check below still runs.
                    try {
                        installerPackageName_String = context2.getPackageManager().getInstallerPackageName(context2.getPackageName());
                    } catch (Throwable ignored) {
                    }

                    // Subjects of builds not installed from the Play Store get a marker
                    if (com.bumptech.glide.c_2.isBlank(installerPackageName_String)) {
                        prefixString = prefixString.concat("*");
                    } else if (!"com.android.vending".equals(installerPackageName_String)) {
                        prefixString = prefixString.concat("*");
                    }

                    // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mail.
                    // FLAG_ACTIVITY_NEW_TASK lets the start also work when context2
                    // is not an Activity
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.SUBJECT", prefixString);
                    intent.putExtra("android.intent.extra.TEXT", "");
                    // The recipient is given as a one-element array, as EXTRA_EMAIL expects.
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@watchapp.example"});
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context2.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context2, context2.getString(R.string.no_mail_app_msg) + " support@watchapp.example", Toast.LENGTH_LONG).show();
                }
                return;

            default:
                // Every action without its own case only closes the screen.
                feedbackActivity.finish();
                return;
        }
    }
}
