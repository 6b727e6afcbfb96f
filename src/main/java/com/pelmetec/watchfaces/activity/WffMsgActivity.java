/*
 * Shows a full-screen notice with a transparent status bar. The window is configured before the
 * layout is inflated. A fixed message is then set, and the explore and contact rows are bound to
 * WffMsgClickListener modes 0 and 1.
 */
package com.pelmetec.watchfaces.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.f4_2;
import com.pelmetec.watchfaces.R;

import appcompat.BaseActivity;

import app.ui.WffMsgClickListener;

/**
 * Notice for a watch whose system no longer runs legacy faces: points the user to the Watch Face
 * Format list (explore) or the social link (contact).
 */
public class WffMsgActivity extends BaseActivity {

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
        // The status bar colour applies only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flags are adjusted before the transparent
        // colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the content extend underneath the now-transparent status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.wff_msg_activity);
        context = getApplicationContext();

        ((TextView) findViewById(R.id.msg_tv)).setText(
                "Your watch no longer supports legacy watch faces. "
                        + "Explore our faces built with the new Watch Face Format instead.");
        findViewById(R.id.explore_faces_lt).setOnClickListener(new WffMsgClickListener(this, 0));
        findViewById(R.id.contact_lt).setOnClickListener(new WffMsgClickListener(this, 1));
        findViewById(R.id.close_btn).setOnClickListener(v -> finish());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        f4_2.padForBars(findViewById(R.id.parent_layout), context);
    }
}
