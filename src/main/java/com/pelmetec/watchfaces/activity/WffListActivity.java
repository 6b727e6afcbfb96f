/*
 * Loads the catalogue's face groups into tabs. onCreate creates the tab listener first, because
 * the reply handler reads it, and then fetches the groups through SessionProvider with
 * ResponseCallback mode 4 handling the reply. When offline, the same callback reports the missing
 * connection and no request is made.
 */
package com.pelmetec.watchfaces.activity;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.f4_2;
import com.pelmetec.watchfaces.R;

import appcompat.BaseActivity;

import app.ui.ResponseCallback;

import session.SessionProvider;

import tabs.TabSelectListener;

/**
 * Catalogue of Watch Face Format faces: one tab per group from the catalogue server, a grid of
 * the selected group's faces, each opening its Play Store page.
 */
public class WffListActivity extends BaseActivity {

    public Context context;
    /** The tab listener; ResponseCallback mode 4 and WffListLoadCallback read it. */
    public TabSelectListener tabListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wff_list_activity);
        // Application context, kept because it outlives this activity.
        context = getApplicationContext();
        tabListener = new TabSelectListener(this, 5);
        findViewById(R.id.close_btn).setOnClickListener(v -> finish());

        ResponseCallback callback = new ResponseCallback(4, this);
        // Offline: the callback shows its no-internet state and the method returns before any
        // request.
        if (!com.bumptech.glide.c_2.isOnline(context)) {
            callback.onNoInternet();
            return;
        }
        // init must run before instance is read on the next line.
        SessionProvider.init(context);
        SessionProvider.instance.getWffGroups().enqueue(callback);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        f4_2.padForBars(findViewById(R.id.parent_layout), context);
    }
}
