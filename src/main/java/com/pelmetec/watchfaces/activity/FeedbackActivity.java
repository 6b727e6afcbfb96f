/*
 * Shows a two-step feedback sheet. onCreate binds the "enjoy" yes and no buttons to
 * FeedbackClickListener modes 0 and 1. showRatingStep swaps in the rating layout and binds its
 * rate and later buttons. postponeRequest records the postponement in AppIdStore's preferences and
 * then closes the sheet.
 */
package com.pelmetec.watchfaces.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelmetec.watchfaces.R;

import appcompat.BaseActivity;

import app.ui.FeedbackClickListener;

import billing.AppIdStore;

/**
 * Feedback sheet: asks whether the user enjoys the app, then offers a rating (in-app review) or a
 * support mail. "Later" stores FIRST_RATING_TIME, so the home screen asks again 48 hours on.
 */
public class FeedbackActivity extends BaseActivity {

    public static final int noFlags = 0;

    public AppIdStore prefs;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        // The application context, used to open the preferences store.
        context = getApplicationContext();
        prefs = new AppIdStore(context, 0);
        findViewById(R.id.enjoy_yes_btn).setOnClickListener(new FeedbackClickListener(this, 0));
        findViewById(R.id.enjoy_no_btn).setOnClickListener(new FeedbackClickListener(this, 1));
    }

    /** Second step after "yes": rate now (2) or later (3). */
    public void showRatingStep() {
        findViewById(R.id.enjoy_lt).setVisibility(View.GONE);
        findViewById(R.id.mail_lt).setVisibility(View.GONE);
        com.bumptech.glide.c_2.fadeIn(findViewById(R.id.rating_lt));
        findViewById(R.id.rate_btn).setOnClickListener(new FeedbackClickListener(this, 2));
        findViewById(R.id.later_btn).setOnClickListener(new FeedbackClickListener(this, 3));
    }

    /** Starts the 48-hour wait before the next prompt and closes the sheet. */
    public void postponeRequest(View view) {
        // commit writes synchronously, so the timestamp, in milliseconds since the epoch, is
        // stored before the activity finishes.
        prefs.prefs.edit().putLong("FIRST_RATING_TIME", System.currentTimeMillis()).commit();
        finish();
    }

    @Override
    public void finish() {
        // Every close, including the one in postponeRequest, slides the sheet out to the bottom.
        super.finish();
        overridePendingTransition(0, R.anim.move_out_to_bottom);
    }
}
