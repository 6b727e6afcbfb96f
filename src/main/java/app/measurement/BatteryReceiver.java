/*
 * Turns a battery broadcast into a whole percentage in the face's battery_tv view, then calls the
 * face drawer's onReady.
 */
package app.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.pelmetec.watchfaces.R;

import faces.PreviewFace;

/**
 * Shows the phone's battery level in a face's battery_tv (kind 10 Adventure, 11 Michroma).
 */
public class BatteryReceiver extends BroadcastReceiver {
    public final int kind;
    public final PreviewFace face;

    public BatteryReceiver(int kind, PreviewFace face) {
        this.kind = kind;
        this.face = face;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras default to -1, so an intent without them, a zero scale that would divide
        // by zero, or a face with no root view changes nothing.
        if (level < 0 || scale <= 0 || face.rootView == null) {
            return;
        }
        TextView batteryTv = face.rootView.findViewById(R.id.battery_tv);
        if (batteryTv != null) {
            // Integer division: level 57 on scale 100 shows 57%, and level 1 on scale 3 shows 33%.
            batteryTv.setText(level * 100 / scale + "%");
            face.drawer.onReady();
        }
    }
}
