/*
 * Draws three faint concentric rings, each with one colored dot moving around it: hours on the
 * inner ring, minutes on the middle ring and seconds on the outer ring. The create methods feed
 * the base class. createLayout and createPresets describe four rectangles keyed 100 to 103, while
 * createDefaultPreference and createSlots give the dot colors under keys 1 to 3, which draw reads
 * from the shared preference on each frame. In ambient mode draw pulls the rings inward, thins
 * them and drops the second dot.
 */
package faces;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;

import app.graphics.ColorUtils;
import geometry.CircleMath;
import app.adapter.WrapperAdapter;
import app.adapter.TypedDispatcher;
import text.CharClass;
import util.LayoutFactory;

import java.util.HashMap;
import java.util.Map;

public final class RingsRenderer extends WatchFaceRenderer {
    /**
     * Places four rectangles in fractions of the face, keyed as in createPresets. 100 is centred,
     * spanning 0.45 to 0.55 on both axes, and 101 to 103 stack above it at the same x, each 0.1
     * tall, with tops at 0.25, 0.14 and 0.03.
     */
    @Override
    public final WrapperAdapter createLayout() {
        WrapperAdapter faceSpec = new WrapperAdapter(28);
        TypedDispatcher layoutSpec = new TypedDispatcher(29);
        // The 896 given with key 11 in createPresets is 128 + 256 + 512, the sum of the values
        // listed here.
        layoutSpec.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
        layoutSpec.putEntry(6, new CharClass());
        layoutSpec.putEntry(5, new CharClass(25, 75));
        layoutSpec.putEntry(8, new CharClass());
        layoutSpec.putEntry(7, new CharClass(25, 75));
        layoutSpec.putEntry(10, new CharClass());
        layoutSpec.putEntry(9, new CharClass(25, 75));
        new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.DateProvider");
        faceSpec.putEntry(100, new RectF(0.45f, 0.45f, 0.55f, 0.55f), layoutSpec);
        TypedDispatcher layoutSpec2 = new TypedDispatcher(29);
        layoutSpec2.putEntry(16, new CharClass());
        // Key 17 takes CharClass(1, 7), and each preset for 101 to 103 sets it to 3.
        layoutSpec2.putEntry(17, new CharClass(1, 7));
        faceSpec.putEntry(101, new RectF(0.45f, 0.25f, 0.55f, 0.35000002f), layoutSpec2);
        TypedDispatcher layoutSpec3 = new TypedDispatcher(29);
        layoutSpec3.putEntry(16, new CharClass());
        layoutSpec3.putEntry(17, new CharClass(1, 7));
        faceSpec.putEntry(102, new RectF(0.45f, 0.14f, 0.55f, 0.24f), layoutSpec3);
        TypedDispatcher layoutSpec4 = new TypedDispatcher(29);
        layoutSpec4.putEntry(16, new CharClass());
        layoutSpec4.putEntry(17, new CharClass(1, 7));
        faceSpec.putEntry(103, new RectF(0.45f, 0.029999997f, 0.55f, 0.13f), layoutSpec4);
        return faceSpec;
    }

    /**
     * Returns a new map from each createLayout key to its preset. Every area gets the same color
     * settings through LayoutFactory.putColor, at key 8 for area 100 and at key 16 for the rest.
     */
    @Override
    public final HashMap createPresets() {
        HashMap hashMap = new HashMap();
        Preference preference = LayoutFactory.createPreference(11, 896, 5, 50);
        LayoutFactory.putColor(-3355444, 0, preference, 8);
        preference.setInt(7, 50);
        preference.setColor(10, new ColorPref(-3355444, 0));
        preference.setInt(9, 50);
        hashMap.put(100, preference);
        Preference preference2 = new Preference();
        LayoutFactory.putColor(-3355444, 0, preference2, 16);
        preference2.setInt(17, 3);
        hashMap.put(101, preference2);
        Preference preference3 = new Preference();
        LayoutFactory.putColor(-3355444, 0, preference3, 16);
        preference3.setInt(17, 3);
        hashMap.put(102, preference3);
        Preference preference4 = new Preference();
        LayoutFactory.putColor(-3355444, 0, preference4, 16);
        preference4.setInt(17, 3);
        hashMap.put(103, preference4);
        return hashMap;
    }

    /**
     * Used when the constructor receives a null preference; keys 1, 2 and 3 color the hour, minute
     * and second dots in draw.
     */
    @Override
    public final Preference createDefaultPreference() {
        Preference preference = new Preference();
        preference.setColor(1, new ColorPref(Color.parseColor("#CA5353"), 0));
        preference.setColor(2, new ColorPref(Color.parseColor("#76AEA1"), 0));
        preference.setColor(3, new ColorPref(Color.parseColor("#9E9E9E"), 0));
        return preference;
    }

    @Override
    public final TypedDispatcher createSlots() {
        TypedDispatcher layoutSpec = new TypedDispatcher(29);
        layoutSpec.putEntry(1, new CharClass());
        layoutSpec.putEntry(2, new CharClass());
        layoutSpec.putEntry(3, new CharClass());
        return layoutSpec;
    }

    /**
     * super must run first so that ambient and activeColors are switched before the drawer mode
     * changes to ambientMode or activeMode, which are 3 and 1 by default.
     */
    @Override
    public final void setAmbient(boolean ambient) {
        super.setAmbient(ambient);
        if (ambient) {
            this.drawer.setMode(this.ambientMode);
        } else {
            this.drawer.setMode(this.activeMode);
        }
    }

    /**
     * For a 400 px wide rect the centre x is 200, outerRadius is 160 and ringGap is 35.2. The
     * rings then sit at 160, 124.8 and 89.6, and the dots have radii of about 11.7, 7.8 and 4.7.
     */
    @Override
    public final void draw(Canvas canvas, Rect rect) {
        RingsRenderer ringsRenderer = this;
        // These are clock values, not angles: fractional hours from 0 to under 12, and minutes and
        // seconds under 60.
        float[] timeAngles = ringsRenderer.getTimeAngles();
        float hours = timeAngles[0];
        float minutes = timeAngles[1];
        float seconds = timeAngles[2];
        // Half the size serves as the centre, so the face is centred only when rect starts at 0,
        // 0.
        float width = rect.width() / 2.0f;
        float height = rect.height() / 2.0f;
        float outerRadius = 0.8f * width;
        float ringGap = 0.22f * outerRadius;
        float displayMetrics = (0.8f * Resources.getSystem().getDisplayMetrics().density) + 0.0f;
        float middleRadius = outerRadius - ringGap;
        float innerRadius = outerRadius - (ringGap * 2.0f);
        // Each ring moves 5 px inward and the stroke halves, for example from 1.6 to 0.8 px at
        // density 2.0.
        if (ringsRenderer.ambient) {
            outerRadius -= 5.0f;
            middleRadius -= 5.0f;
            innerRadius -= 5.0f;
            displayMetrics /= 2.0f;
        }
        Paint paint = ringsRenderer.paint;
        paint.setStrokeWidth(displayMetrics);
        paint.setStyle(Paint.Style.STROKE);
        // Alpha falls from 75 on the inner ring to 25 on the outer ring, so the outer rings are
        // fainter.
        paint.setColor(ColorUtils.setAlphaComponent(-1, 75));
        canvas.drawCircle(width, height, innerRadius, paint);
        paint.setColor(ColorUtils.setAlphaComponent(-1, 50));
        canvas.drawCircle(width, height, middleRadius, paint);
        paint.setColor(ColorUtils.setAlphaComponent(-1, 25));
        canvas.drawCircle(width, height, outerRadius, paint);
        HashMap hashMap = ringsRenderer.activeColors;
        if (hashMap != null) {
            ColorPref colorPref = (ColorPref) hashMap.get(100);
            if (colorPref != null) {
                throw new ClassCastException();
            }
            ColorPref colorPref2 = (ColorPref) ringsRenderer.activeColors.get(101);
            if (colorPref2 != null) {
                throw new ClassCastException();
            }
            ColorPref colorPref3 = (ColorPref) ringsRenderer.activeColors.get(102);
            if (colorPref3 != null) {
                throw new ClassCastException();
            }
            ColorPref colorPref4 = (ColorPref) ringsRenderer.activeColors.get(103);
            if (colorPref4 != null) {
                throw new ClassCastException();
            }
        }
        paint.setStyle(Paint.Style.FILL);
        // x is sin(angle) times the radius plus the centre. At 0 seconds the angle is 180 degrees
        // and x is the centre; at 15 seconds it is 90 degrees and x is one radius right of centre.
        double radians = Math.toRadians(180.0f - ((seconds / 60.0f) * 360.0f));
        double radians2 = Math.toRadians(180.0f - ((minutes / 60.0f) * 360.0f));
        // 5 times hours over 60 equals hours over 12, so the dot moves 30 degrees per hour: 3.5
        // hours gives 180 minus 105, or 75 degrees.
        double radians3 = Math.toRadians(180.0f - (((5.0f * hours) / 60.0f) * 360.0f));
        Preference preference = ringsRenderer.preference;
        // Hour dot on the inner ring, minute dot on the middle ring, second dot on the outer ring
        paint.setColor(ringsRenderer.applyAmbientColor(preference.getColor(1, null).getColor()));
        // applyAmbientColor always forces alpha to 255, so the dots stay opaque while the rings
        // are translucent.
        canvas.drawCircle((float) (Math.sin(radians3) * innerRadius + width), (float) CircleMath.pointY(radians3, innerRadius, height), ringGap / 3.0f, paint);
        paint.setColor(ringsRenderer.applyAmbientColor(preference.getColor(2, null).getColor()));
        canvas.drawCircle((float) (Math.sin(radians2) * middleRadius + width), (float) CircleMath.pointY(radians2, middleRadius, height), ringGap / 4.5f, paint);
        if (ringsRenderer.ambient) {
            return;
        }
        paint.setColor(ringsRenderer.applyAmbientColor(preference.getColor(3, null).getColor()));
        canvas.drawCircle((float) (Math.sin(radians) * outerRadius + width), (float) CircleMath.pointY(radians, outerRadius, height), ringGap / 7.5f, paint);
    }

    /**
     * A null preference or map is replaced in the base constructor by createDefaultPreference or
     * createPresets, which run before this constructor's body.
     */
    public RingsRenderer(Context context, Preference preference, Map map, PreviewCallback previewCallback) {
        super(context, preference, map, previewCallback);
    }
}
