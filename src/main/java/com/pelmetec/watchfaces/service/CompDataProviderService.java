/*
 * Registers a NodeDataListener for the app's wear capability when created and removes it under the
 * same capability string when destroyed, so the listener lives exactly as long as the service. The
 * service is only started, never bound.
 */
package com.pelmetec.watchfaces.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ui.NodeDataListener;

import com.pelmetec.watchfaces.R;

import wearable.WearCapabilityClient;

/**
 * Phone-side service behind the phone-battery complication (started and stopped by
 * {@code f4_2.setBatteryCompService}). It follows the watches that carry the app's capability and
 * stops itself once none is connected.
 */
public class CompDataProviderService extends Service {
    public final NodeDataListener nodeListener = new NodeDataListener(this, 2);
    public WearCapabilityClient wearClient;

    @Override
    public void onCreate() {
        super.onCreate();
        wearClient = new WearCapabilityClient(this, com.google.android.gms.common.api.d_2.c, 0);
        // Removal in onDestroy must name the same capability, or the listener stays registered.
        wearClient.addListener(nodeListener, getString(R.string.wear_capability));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after killing it, and onCreate then
        // registers the listener again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        wearClient.removeListener(nodeListener, getString(R.string.wear_capability));
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request.
        return null;
    }
}
