/*
 * Settings screen whose content depends on the IS_V36_WEAR_NODE entry in the shared
 * WearNodeRegistry. When that entry parses as true, onStart only fades out the loading layout.
 * Otherwise it sends three settings requests through syncClient, gives each reply to a
 * SettingsViewBinder, and reveals the brightness, ambient and explore rows. The subscription,
 * update and contact rows and the version text are set up in both cases.
 */
package com.pelmetec.watchfaces.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.c_2;
import com.pelmetec.watchfaces.R;

import app.ui.BaseWatchActivity;
import app.ui.SettingsClickListener;
import app.ui.SettingsViewBinder;

import billing.WearNodeRegistry;

public class SettingsActivity extends BaseWatchActivity {

    /**
     * The same shared registry that OnboardActivity resets on create.
     */
    public final WearNodeRegistry settingsStore = WearNodeRegistry.instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // String.valueOf turns a missing entry into "null", which parseBoolean reads as false.
        // Only a stored true, or "true" in any letter case, takes the first branch.
        boolean isV36WearNode = Boolean.parseBoolean(
                String.valueOf(settingsStore.values.get("IS_V36_WEAR_NODE")));
        if (isV36WearNode) {
            c_2.fadeOut(findViewById(R.id.loading_lt));
        } else {
            SeekBar aodBrightSeek = findViewById(R.id.aod_brightness_seek);
            TextView aodBrightVal = findViewById(R.id.aod_brightness_val);
            // Each request names a path and a key. The binder gets the target views and an index:
            // 2 for the seek bar, 0 and 1 for the two switches.
            syncClient.send("/get_int_settings", "AMBIENT_BRIGHTNESS",
                    new SettingsViewBinder(this, aodBrightSeek, aodBrightVal, 2));
            // Each row is made visible right after its request is sent, before the reply arrives.
            findViewById(R.id.brightness_lt).setVisibility(View.VISIBLE);

            ViewGroup hideCompAmbientLt = findViewById(R.id.hide_comp_ambient_lt);
            SwitchCompat hideCompAmbientSwitch = findViewById(R.id.hide_comp_ambient_switch);
            syncClient.send("/get_bool_settings", "HIDE_COMP_AMBIENT",
                    new SettingsViewBinder(this, hideCompAmbientSwitch, hideCompAmbientLt, 0));
            hideCompAmbientLt.setVisibility(View.VISIBLE);

            ViewGroup grayscaleAmbientLt = findViewById(R.id.grayscale_ambient_lt);
            SwitchCompat grayscaleAmbientSwitch = findViewById(R.id.grayscale_ambient_switch);
            syncClient.send("/get_bool_settings", "GRAYSCALE_AMBIENT",
                    new SettingsViewBinder(this, grayscaleAmbientSwitch, grayscaleAmbientLt, 1));
            grayscaleAmbientLt.setVisibility(View.VISIBLE);

            View explorerView = findViewById(R.id.explore_faces_lt);
            explorerView.setOnClickListener(new SettingsClickListener(this, 3));
            explorerView.setVisibility(View.VISIBLE);
        }

        // These three rows get listeners in both branches, using SettingsClickListener selectors 0
        // to 2; selector 3 is only used for explore.
        View manageSubView = findViewById(R.id.manage_sub_lt);
        manageSubView.setOnClickListener(new SettingsClickListener(this, 0));
        View updateView = findViewById(R.id.update_lt);
        updateView.setOnClickListener(new SettingsClickListener(this, 1));

        View contactView = findViewById(R.id.contact_lt);
        contactView.setOnClickListener(new SettingsClickListener(this, 2));

        TextView appVersionTv = findViewById(R.id.app_ver_tv);
        // The version text is a fixed string in the code, not read from the package.
        appVersionTv.setText("1.4.4.0");
    }

}
