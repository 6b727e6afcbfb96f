/*
 * Holds the state and color rules shared by every face, leaving drawing and the setting specs to
 * subclasses. The constructor takes a preference, presets and a drawer from its arguments, or
 * falls back to the subclass factories and a FallbackCallback. setAmbient swaps which color map
 * activeColors points at. The ambient flag steers applyAmbientTint and applyAmbientColor, which
 * drawing code and the text helpers pass each color through. getTimeAngles turns the current time
 * into fractional clock values using one shared Calendar.
 */
package faces;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;

import callbacks.FallbackCallback;
import app.graphics.ColorUtils;
import handlers.ResetCallback;
import app.adapter.WrapperAdapter;
import app.adapter.TypedDispatcher;
import billing.AppIdStore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public abstract class WatchFaceRenderer {
    /**
     * Read by the color helpers on every call, so a change through setAmbient takes effect at the
     * next color lookup.
     */
    public boolean ambient;
    public PreviewCallback drawer;
    /**
     * Starts as interactiveColors; setAmbient points it at one of the two maps below.
     */
    public HashMap activeColors;
    public final HashMap ambientColors;
    public final HashMap interactiveColors;
    public final Context context;
    public Preference preference;
    public final Paint paint;
    public Map<Integer, Preference> presets;
    public int screenHeight;
    public int screenWidth;
    /**
     * Set only when the constructor gets a non-null context. The brightness and grayscale reads
     * happen only in ambient mode, so with a null context the color helpers work until ambient is
     * turned on.
     */
    public AppIdStore settings;
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Handed to drawer.setMode by subclasses such as RingsRenderer when ambient changes.
     */
    public int activeMode = 1;
    public int ambientMode = 3;
    public int previewIconId = R.drawable.preview_pixelh_face;
    public String displayName = "Watch Face";

    /**
     * The constructor calls the abstract factories createDefaultPreference and createPresets, so
     * an override still sees its own class's fields unset.
     */
    public WatchFaceRenderer(Context context, Preference preference, Map map, PreviewCallback previewCallback) {
        this.interactiveColors = new HashMap();
        this.activeColors = this.interactiveColors;
        this.ambientColors = new HashMap();
        this.context = context;
        if (context != null) {
            this.settings = new AppIdStore(context, 0);
        }
        if (preference == null) {
            this.preference = createDefaultPreference();
        } else {
            this.preference = preference;
        }
        if (map == null) {
            this.presets = createPresets();
        } else {
            this.presets = map;
        }
        this.drawer = previewCallback == null ? new FallbackCallback(9) : previewCallback;
        this.paint = new Paint();
        new Paint();
        new Paint();
    }

    /**
     * Replaces whatever drawer was in use, including one passed to the constructor.
     */
    public void reset() {
        this.drawer = new ResetCallback();
    }

    /**
     * Brightness is stored in tenths: the default 5 gives 0.5 and a stored 8 gives 0.8.
     */
    public final float getAmbientBrightness() {
        return this.settings.prefs.getInt("AMBIENT_BRIGHTNESS", 5) / 10.0f;
    }

    /**
     * The color is tinted, then in ambient mode blended toward Color.BLACK by (1 - brightness). At
     * brightness 0.5 the blend is halfway. Alpha is then forced to 255, so the tint's alpha
     * scaling never shows here.
     */
    public final int applyAmbientColor(int color) {
        int tinted = applyAmbientTint(color);
        if (this.ambient) {
            tinted = ColorUtils.blendArgb(tinted, Color.BLACK, 1.0f - getAmbientBrightness());
        }
        return ColorUtils.setAlphaComponent(tinted, 255);
    }

    /**
     * Works on a copy made by the ColorPref copy constructor; the main color and, for type 4,
     * every color in the list go through applyAmbientColor.
     */
    public final ColorPref adjustPref(ColorPref pref) {
        ColorPref colorPref = new ColorPref(pref);
        if (pref.getType() == 4) {
            int[] colors = new int[pref.getColors().length];
            if (pref.getColors() != null) {
                for (int index = 0; index < colors.length; index++) {
                    colors[index] = applyAmbientColor(pref.getColors()[index]);
                }
            }
            colorPref.setColors(colors);
        }
        colorPref.setColor(applyAmbientColor(pref.getColor()));
        return colorPref;
    }

    /**
     * Reuses the shared calendar, so every call overwrites its time. Each unit carries the smaller
     * ones as a fraction: at 3:30:15.5, seconds is 15.5, minutes is 30.258 and hours is 3.504,
     * with HOUR running from 0 to 11.
     */
    public final float[] getTimeAngles() {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = this.calendar;
        calendar.setTimeInMillis(currentTimeMillis);
        float seconds = (calendar.get(Calendar.MILLISECOND) / 1000.0f) + calendar.get(Calendar.SECOND);
        float minutes = (seconds / 60.0f) + calendar.get(Calendar.MINUTE);
        return new float[]{(minutes / 60.0f) + calendar.get(Calendar.HOUR), minutes, seconds};
    }

    /**
     * In ambient mode alpha is scaled by brightness: alpha 255 at 0.5 gives 127. When
     * GRAYSCALE_AMBIENT is set, the color is also passed through c_2.toGrey.
     */
    public final int applyAmbientTint(int color) {
        int alpha = Color.alpha(color);
        if (this.ambient) {
            alpha = (int) (getAmbientBrightness() * alpha);
            if (this.settings.getFlag("GRAYSCALE_AMBIENT")) {
                color = c_2.toGrey(color);
            }
        }
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Subclasses that override this must call super so that ambient and activeColors stay in step.
     */
    public void setAmbient(boolean ambient) {
        this.ambient = ambient;
        this.activeColors = ambient ? this.ambientColors : this.interactiveColors;
    }

    /**
     * Only stores the size; no layout is recomputed here.
     */
    public void setScreenSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public abstract void draw(Canvas canvas, Rect rect);

    public abstract WrapperAdapter createLayout();

    public abstract HashMap createPresets();

    public abstract Preference createDefaultPreference();

    public abstract TypedDispatcher createSlots();

    /** The editor's names for the specs above: slot layout, face options, defaults, slot presets. */
    public final WrapperAdapter getComplications() {
        return createLayout();
    }

    public final TypedDispatcher getPropGroup() {
        return createSlots();
    }

    public final Preference getDefaultPreference() {
        return createDefaultPreference();
    }

    /**
     * Builds a fresh map from createPresets on every call instead of returning the presets field,
     * so changes to presets are not reflected here.
     */
    public final Map<Integer, Preference> getComplicationDefaults() {
        return createPresets();
    }

    /**
     * Plain colors clear any gradient shader first, because a shader left on the paint would
     * override the text color.
     */
    public final void applyTextPref(TextView textView, ColorPref colorPref) {
        if (colorPref.getType() != 4) {
            textView.getPaint().setShader(null);
            textView.setTextColor(applyAmbientColor(colorPref.getColor()));
            return;
        }
        float measureText = textView.getPaint().measureText(textView.getText().toString());
        float textSize = textView.getTextSize();
        // Gradient start point; measureText and textSize become the end point
        float startX;
        float startY;
        switch (colorPref.getDirection()) {
            // Straight directions run from one side of the text box to the opposite side, halfway
            // across the other axis. TOP_BOTTOM runs from (w/2, 0) to (w/2, size), and LEFT_RIGHT
            // runs from (0, size/2) to (w, size/2).
            case TOP_BOTTOM:
                startX = measureText / 2.0f;
                measureText = startX;
                startY = 0.0f;
                break;
            case BOTTOM_TOP:
                startX = measureText / 2.0f;
                measureText = startX;
                startY = textSize;
                textSize = 0.0f;
                break;
            case LEFT_RIGHT:
                startY = textSize / 2.0f;
                textSize = startY;
                startX = 0.0f;
                break;
            case RIGHT_LEFT:
                startX = measureText;
                startY = textSize / 2.0f;
                textSize = startY;
                measureText = 0.0f;
                break;
            case BR_TL:
                startX = measureText;
                startY = textSize;
                measureText = 0.0f;
                textSize = 0.0f;
                break;
            case TR_BL:
                startX = measureText;
                startY = 0.0f;
                measureText = 0.0f;
                break;
            case BL_TR:
                startY = textSize;
                startX = 0.0f;
                textSize = 0.0f;
                break;
            // Any other direction runs from the top-left corner (0, 0) to the bottom-right corner
            // (width, textSize).
            default:
                startX = 0.0f;
                startY = 0.0f;
                break;
        }
        // Gradient colors go through applyAmbientColor, so they end fully opaque and darkened in
        // ambient mode.
        int[] colors = new int[colorPref.getColors().length];
        if (colorPref.getColors() != null) {
            for (int index = 0; index < colors.length; index++) {
                colors[index] = applyAmbientColor(colorPref.getColors()[index]);
            }
        }
        // Null positions spread the colors evenly, and CLAMP repeats the end colors past the text
        // box. LinearGradient needs at least two colors.
        LinearGradient linearGradient = new LinearGradient(startX, startY, measureText, textSize, colors, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
    }

    /**
     * Like applyTextPref, but it uses applyAmbientTint, so ambient alpha is kept and there is no
     * blend toward black. c_2.gradientPoints supplies x0, y0, x1, y1 in that order.
     */
    public final void applyTextPrefAlpha(TextView textView, ColorPref colorPref) {
        // Clears the shader before setting a plain color, as applyTextPref does.
        if (colorPref.getType() != 4) {
            textView.getPaint().setShader(null);
            textView.setTextColor(applyAmbientTint(colorPref.getColor()));
            return;
        }
        float[] coords = c_2.gradientPoints(textView.getPaint().measureText(textView.getText().toString()), textView.getTextSize(), colorPref.getDirection());
        int[] colors = new int[colorPref.getColors().length];
        if (colorPref.getColors() != null) {
            for (int index = 0; index < colors.length; index++) {
                colors[index] = applyAmbientTint(colorPref.getColors()[index]);
            }
        }
        // The gradient keeps each color's tinted alpha, so text can fade in ambient mode.
        LinearGradient linearGradient = new LinearGradient(coords[0], coords[1], coords[2], coords[3], colors, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
    }
}
