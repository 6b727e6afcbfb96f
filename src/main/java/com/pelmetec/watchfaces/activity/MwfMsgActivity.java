/*
 * Full-screen notice explaining that legacy watch faces are giving way to Watch Face Format on
 * Wear OS 6 and later. onCreate makes the window draw edge to edge behind a transparent status bar
 * and creates the AppIdStore. onStart fills the message with HTML that has tappable links and
 * wires the two SocialLinkClickListener areas. onAttachedToWindow then enlarges the root layout's
 * padding. finishActivity stores "IS_MWF_MSG_SHOWN" as true in prefs before closing.
 */
package com.pelmetec.watchfaces.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.f4_2;
import com.pelmetec.watchfaces.R;

import appcompat.BaseActivity;

import app.ui.SocialLinkClickListener;

import billing.AppIdStore;

public class MwfMsgActivity extends BaseActivity {

    /**
     * Created in onCreate. finishActivity writes the shown flag through it.
     */
    public AppIdStore prefs;
    /**
     * Application context, kept so that onAttachedToWindow can pass it to the f4_2 calls.
     */
    public Context appContext;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Each window change is guarded in case getWindow returns null. The decor view is checked
        // separately.
        if (window != null) {
            window.setFormat(PixelFormat.RGBA_8888);
            // Clearing translucent status and adding the system-bar-backgrounds flag is required
            // for setStatusBarColor to take effect. Together with LAYOUT_FULLSCREEN, the
            // transparent colour lets the content draw under the status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (window.getDecorView() != null) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        setContentView(R.layout.mwf_msg_activity);

        appContext = getApplicationContext();
        prefs = new AppIdStore(appContext, 0);
    }

    @Override
    public final void onStart() {
        super.onStart();

        TextView msgTv = findViewById(R.id.msg_tv);
        String link_to_blog = "https://android-developers.googleblog.com/2025/06/upcoming-changes-to-wear-os-watch-faces.html";
        // FROM_HTML_MODE_LEGACY turns the bold, line-break and anchor tags into spans. The anchors
        // only react to taps because of the LinkMovementMethod set afterwards.
        msgTv.setText(
                Html.fromHtml(
                    "We have updated our app for <b>Wear OS 6+ devices</b> to align with the" +
                    " <a href='" + link_to_blog +"'>recent watch-face policy changes announced by Google</a>. " +
                    "<br/><br/>As per the announcement, Android is withdrawing support for all " +
                    "legacy (WSL) watch-faces like ours. Moving forward, only the watch-faces built using new " +
                    "<a href='https://android-developers.googleblog.com/2023/05/introducing-watch-face-format-for-wear-os.html'>" +
                    "Watch Face Format</a> will be supported on all Wear OS devices. " +
                    "<br/><br/> To note, this new format is declarative and limited, " +
                    "so it cannot offer same customisation options like our legacy app.<br/><br/>" +
                    "We are actively migrating all our possible watch-faces to support this new format. " +
                    "Thanks for your continued support.",
                    Html.FROM_HTML_MODE_LEGACY
                ));
        msgTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Both areas use the same listener class and differ only by the int selector: 0 for
        // explore, 1 for contact.
        findViewById(R.id.explore_faces_lt).setOnClickListener(
                new SocialLinkClickListener(this, 0)
        );
        findViewById(R.id.contact_lt).setOnClickListener(
                new SocialLinkClickListener(this, 1)
        );

    }

    /**
     * The flag is written on each exit through this method, not when the notice first appears.
     * Takes a View so it can serve as a click handler.
     */
    public void finishActivity(View v) {
        prefs.putBoolean("IS_MWF_MSG_SHOWN", true);
        finish();
        overridePendingTransition(0, R.anim.move_out_to_bottom);
    }

    @Override
    public final void onAttachedToWindow() {
        // appContext was set in onCreate before this runs. The heights are added to the padding
        // the layout already has, so each attach increases it again.
        super.onAttachedToWindow();
        ViewGroup layout = findViewById(R.id.parent_layout);
        if (layout != null) {
            // extend the layout padding by the system bar insets
            layout.setPadding(
                    layout.getPaddingStart(),
                    layout.getPaddingTop() + f4_2.statusBarHeight(appContext),
                    layout.getPaddingEnd(),
                    layout.getPaddingBottom() + f4_2.navigationBarHeight(appContext)
            );
        }
    }

}
