/*
 * Maps numeric face ids to renderer instances and holds the catalogue data shown around them.
 * createFace builds a fresh renderer for an id, and getCachedFace keeps one context-free instance
 * per id. isPremium tests membership in premiumIds, and categories groups ids into named lists,
 * two of which are premiumIds and photoIds themselves. Static fields and blocks run in source
 * order, so premiumIds, photoIds and titles exist before the blocks that fill categories and
 * titles.
 */
package faces;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.c_2;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.renderers.EclipseFace;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import fonts.FontLoader;

import util.LayoutFactory;

public abstract class FaceFactory {
    /**
     * Keyed by boxed face id. getCachedFace fills each entry once and returns it for every later
     * lookup of that id.
     */
    public static final HashMap facesCache = new HashMap<>();
    /**
     * isPremium reads this array, and it is also stored as the Premium category, so both see the
     * same array.
     */
    public static final int[] premiumIds = {
            11, 12, 36, 25, 54, 33, 13, 28, 50, 52, 37, 39, 40, 42, 43, 46, 45, 47, 49, 30, 16
    };
    /**
     * Stored as the Photos category as this same array, not a copy.
     */
    public static final int[] photoIds = {21, 24, 46, 49};
    /**
     * Filled by the second static block and read by getTitle.
     */
    public static final HashMap titles = new HashMap<>();

    public static final LinkedHashMap<String, int[]> categories;
    static {
        // A LinkedHashMap iterates in insertion order, so the categories come out in the order
        // they are put here.
        categories = new LinkedHashMap<>();
        // This list holds each id from 1 to 54 once, and createFace has an explicit case for every
        // one of them.
        categories.put("New & Hot", new int[]{
                54, 53, 51, 52, 50, 26, 48, 47, 27, 28, 37, 38, 49, 46, 8, 7, 11, 12, 45, 44, 5, 6, 40, 39,
                15, 41, 43, 42, 35, 32, 24, 21, 2, 10, 36, 33, 23, 9, 30, 31, 13, 3, 34, 29, 22, 1, 14, 4, 16, 25, 17,
                18, 20, 19
        });
        categories.put("Premium", premiumIds);
        categories.put("Photos", photoIds);
        // Categories overlap. For example, 48 appears in Informative, Minimal, Retro, Mono, Analog
        // and Digital.
        categories.put("Informative", new int[]{
                37, 38, 40, 39, 28, 32, 54, 53, 12, 23, 42, 46, 41, 31, 34, 29, 25, 6, 5, 52, 50, 48, 47
        });
        categories.put("Big & Bold", new int[]{
                23, 51, 53, 17, 18, 20, 19, 33, 35, 26, 7, 29, 34, 27, 36, 8, 30, 31, 46, 40, 39, 49, 45
        });
        categories.put("Minimal", new int[]{
                16, 3, 15, 1, 4, 51, 48, 14, 2, 10, 8, 7, 9, 26, 6, 5, 25, 30, 44
        });
        categories.put("Pixel", new int[]{
                34, 29, 43, 8, 32, 31, 21, 49, 6, 5, 37, 38, 54, 53, 11, 12, 30
        });
        categories.put("Apple", new int[]{
                10, 24, 50, 7, 17, 18, 47
        });
        categories.put("Galaxy", new int[]{
                27, 28, 52
        });
        categories.put("Garmin", new int[]{
                41, 39, 40, 46
        });
        categories.put("Retro", new int[]{
                23, 9, 14, 48
        });
        categories.put("Mono", new int[]{
                48, 37, 38, 26
        });
        categories.put("Space", new int[]{
                13, 3, 1
        });
        categories.put("Analog", new int[]{
                16, 22, 54, 25, 44, 35, 27, 28, 24, 15, 36, 33, 47, 52, 50, 48, 29, 38, 32, 17, 18, 2, 10, 11,
                12, 34, 1
        });
        categories.put("Digital", new int[]{
                43, 42, 25, 48, 45, 46, 20, 19, 13, 3, 49, 31, 14, 4, 26, 40, 6, 5, 21, 8, 53, 7, 41, 39, 37,
                23, 9, 30, 51
        });
    }

    /**
     * The key is boxed to Integer for the lookup. If no title is stored, the R.string.nil text is
     * returned instead of null.
     */
    public static String getTitle(Context context, int faceId) {
        Integer resId = (Integer) titles.get(faceId);
        return resId != null ? context.getString(resId) : context.getString(R.string.nil);
    }

    /**
     * Every call returns a new renderer; only getCachedFace reuses them. Most ids pick a shared
     * renderer class and pass a variant number as the first argument. For listed ids, ctx, pref,
     * presets and cb go to the constructor unchanged.
     */
    public static WatchFaceRenderer createFace(final int faceId,
                                               final Context ctx,
                                               final Preference pref,
                                               final Map presets,
                                               final PreviewCallback cb) {
        WatchFaceRenderer face;
        switch (faceId) {
            // For face 1, the name, preview icon and modes are assigned here after the renderer is
            // built.
            case 1:
                face = new RingsRenderer(ctx, pref, presets, cb);
                c_2.f(25.0F);
                c_2.f(15.0F);
                c_2.f(3.0F);
                new RectF();
                new RectF();
                face.displayName = "Solar System Face";
                face.previewIconId = R.drawable.preview_solarsys_face;
                face.activeMode = 0;
                face.ambientMode = 3;
                // Without a context, no font is loaded and the paint is left untouched. With one,
                // the paint is set to anti-aliased strokes with round caps.
                if (ctx != null) {
                    FontLoader.load(ctx, R.font.rubik_regular);
                    Paint paint = face.paint;
                    paint.setAntiAlias(true);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStyle(Paint.Style.STROKE);
                }
                break;
            case 2:
                // WatchFaceLayout serves 27 ids in this switch, each with a different variant
                // number, covering 0 to 26 once each.
                face = new WatchFaceLayout(15, ctx, pref, presets, cb);
                break;
            case 3:
                face = new EclipseFace(ctx, pref, presets, cb);
                break;
            case 4:
                face = new WatchFaceLayout(3, ctx, pref, presets, cb);
                break;
            case 5:
                // WatchFacePreview variants 0 to 5 and ClockFaceVariant variants 0 to 6 likewise
                // each appear under exactly one id.
                face = new WatchFacePreview(3, ctx, pref, presets, cb);
                break;
            case 6:
                face = new WatchFacePreview(4, ctx, pref, presets, cb);
                break;
            case 7:
                // BigAppleFace sets its own name, icon and modes in its constructor, so nothing
                // more is done here.
                face = new BigAppleFace(ctx, pref, presets, cb);
                break;
            case 8:
                face = new ClockFaceVariant(1, ctx, pref, presets, cb);
                break;
            case 9:
                face = new WatchFacePreview(2, ctx, pref, presets, cb);
                break;
            case 10:
                face = new WatchFaceLayout(14, ctx, pref, presets, cb);
                break;
            case 11:
                face = new ClockFaceVariant(6, ctx, pref, presets, cb);
                break;
            case 12:
                face = new PixelHalfConcentricFace(ctx, pref, presets, cb);
                break;
            case 13:
                face = new WatchFaceLayout(22, ctx, pref, presets, cb);
                break;
            case 14:
                face = new WatchFacePreview(5, ctx, pref, presets, cb);
                break;
            case 15:
                face = new WatchFaceLayout(9, ctx, pref, presets, cb);
                break;
            case 16:
                face = new WatchFaceLayout(13, ctx, pref, presets, cb);
                break;
            case 17:
                face = new ClockFaceVariant(5, ctx, pref, presets, cb);
                break;
            case 18:
                face = new ClockFaceVariant(3, ctx, pref, presets, cb);
                break;
            case 19:
                face = new ClockFaceVariant(2, ctx, pref, presets, cb);
                break;
            case 20:
                face = new ClockFaceVariant(4, ctx, pref, presets, cb);
                break;
            case 21:
                face = new PixelPhotoFace(ctx, pref, presets, cb);
                break;
            case 22:
                face = new WatchFaceLayout(24, ctx, pref, presets, cb);
                break;
            case 23:
                face = new WatchFacePreview(1, ctx, pref, presets, cb);
                break;
            case 24:
                face = new PhotoFaceRenderer(1, ctx, pref, presets, cb);
                break;
            case 25:
                face = new WatchFacePreview(0, ctx, pref, presets, cb);
                break;
            case 26:
                face = new MonospaceFacePreview(ctx, pref, presets, cb);
                break;
            case 27:
                face = new WatchFaceLayout(23, ctx, pref, presets, cb);
                break;
            case 28:
                face = new WatchFaceLayout(16, ctx, pref, presets, cb);
                break;
            case 29:
                face = new WatchFaceLayout(18, ctx, pref, presets, cb);
                break;
            case 30:
                face = new ClockFaceVariant(0, ctx, pref, presets, cb);
                break;
            case 31:
                face = new WatchFaceLayout(2, ctx, pref, presets, cb);
                break;
            case 32:
                face = new WatchFaceLayout(19, ctx, pref, presets, cb);
                break;
            case 33:
                face = new WatchFaceLayout(1, ctx, pref, presets, cb);
                break;
            case 34:
                face = new WatchFaceLayout(17, ctx, pref, presets, cb);
                break;
            case 35:
                face = new WatchFaceLayout(10, ctx, pref, presets, cb);
                break;
            case 36:
                face = new WatchFaceLayout(21, ctx, pref, presets, cb);
                break;
            case 37:
                face = new PreviewFace(0, ctx, pref, presets, cb);
                break;
            case 38:
                face = new WatchFaceLayout(0, ctx, pref, presets, cb);
                break;
            case 39:
                face = new WatchFaceLayout(7, ctx, pref, presets, cb);
                break;
            case 40:
                face = new WatchFaceLayout(8, ctx, pref, presets, cb);
                break;
            case 41:
                face = new WatchFaceLayout(25, ctx, pref, presets, cb);
                break;
            case 42:
                face = new WatchFaceLayout(12, ctx, pref, presets, cb);
                break;
            case 43:
                face = new WatchFaceLayout(6, ctx, pref, presets, cb);
                break;
            case 44:
                face = new WatchFaceLayout(11, ctx, pref, presets, cb);
                break;
            case 45:
                face = new PreviewFace(2, ctx, pref, presets, cb);
                break;
            case 46:
                face = new PhotoFaceRenderer(0, ctx, pref, presets, cb);
                break;
            case 47:
                face = new WatchFaceLayout(4, ctx, pref, presets, cb);
                break;
            case 48:
                face = new WatchFaceLayout(5, ctx, pref, presets, cb);
                break;
            case 49:
                face = new WatchFaceLayout(26, ctx, pref, presets, cb);
                break;
            case 50:
                face = new FaceVariant(2, ctx, pref, presets, cb);
                break;
            case 51:
                face = new PreviewFace(1, ctx, pref, presets, cb);
                break;
            case 52:
                face = new FaceVariant(1, ctx, pref, presets, cb);
                break;
            case 53:
                face = new WatchFaceLayout(20, ctx, pref, presets, cb);
                break;
            case 54:
                face = new FaceVariant(0, ctx, pref, presets, cb);
                break;

            // The recursion ends because 5 has its own case. The caller's pref and presets are
            // replaced by null, while ctx and cb are passed on.
            default:
                // Unknown ids fall back to face 5 with its defaults.
                face = createFace(5, ctx, null, null, cb);
                break;
        }
        return face;
    }

    /**
     * Builds on first request with every argument null, so the cached instance has no context,
     * preference or callback. The same object is returned for every later call with that id. An
     * unknown id gets face 5 through the default case but is cached under the unknown id.
     */
    public static WatchFaceRenderer getCachedFace(int faceId) {
        WatchFaceRenderer face = (WatchFaceRenderer) facesCache.get(Integer.valueOf(faceId));
        if (face == null) {
            face = createFace(faceId, null, null, null, null);
            facesCache.put(Integer.valueOf(faceId), face);
        }
        return face;
    }

    /**
     * A linear scan over premiumIds. isPremium(54) returns true at the fifth entry, while
     * isPremium(7) checks all 21 entries and returns false.
     */
    public static boolean isPremium(int faceId) {
        for (int i = 0; i < premiumIds.length; i++) {
            if (premiumIds[i] == faceId) {
                return true;
            }
        }
        return false;
    }

    static {
        // The nested putTitle calls run innermost first. The call for R.string.prop_hour_color
        // receives 1 and 2, and each result becomes the third argument of the next call, along
        // with the next number in the closing list: through 1024, then -1 to -11. The outermost
        // call, for R.string.prop_show with -11, returns the key under which R.string.prop_hide is
        // stored.
        titles.put(LayoutFactory.putTitle(R.string.prop_show, titles,
                LayoutFactory.putTitle(R.string.prop_style_5, titles,
                LayoutFactory.putTitle(R.string.prop_style_4, titles,
                LayoutFactory.putTitle(R.string.prop_style_3, titles,
                LayoutFactory.putTitle(R.string.prop_style_2, titles,
                LayoutFactory.putTitle(R.string.prop_style_1, titles,
                LayoutFactory.putTitle(R.string.prop_weight_bold, titles,
                LayoutFactory.putTitle(R.string.prop_weight_medium, titles,
                LayoutFactory.putTitle(R.string.prop_weight_normal, titles,
                LayoutFactory.putTitle(R.string.prop_weight_light, titles,
                LayoutFactory.putTitle(R.string.prop_comp_progress, titles,
                LayoutFactory.putTitle(R.string.prop_comp_text, titles,
                LayoutFactory.putTitle(R.string.prop_comp_title, titles,
                LayoutFactory.putTitle(R.string.prop_comp_icon, titles,
                LayoutFactory.putTitle(R.string.prop_battery, titles,
                LayoutFactory.putTitle(R.string.prop_tick, titles,
                LayoutFactory.putTitle(R.string.prop_tick_style, titles,
                LayoutFactory.putTitle(R.string.prop_color_4, titles,
                LayoutFactory.putTitle(R.string.prop_color_3, titles,
                LayoutFactory.putTitle(R.string.prop_second, titles,
                LayoutFactory.putTitle(R.string.prop_date, titles,
                LayoutFactory.putTitle(R.string.prop_color_2, titles,
                LayoutFactory.putTitle(R.string.prop_color_1, titles,
                LayoutFactory.putTitle(R.string.prop_transparency, titles,
                LayoutFactory.putTitle(R.string.prop_spacing, titles,
                LayoutFactory.putTitle(R.string.prop_bg_color, titles,
                LayoutFactory.putTitle(R.string.prop_brightness, titles,
                LayoutFactory.putTitle(R.string.prop_glow, titles,
                LayoutFactory.putTitle(R.string.prop_thickness, titles,
                LayoutFactory.putTitle(R.string.prop_particle_density, titles,
                LayoutFactory.putTitle(R.string.prop_particle_size, titles,
                LayoutFactory.putTitle(R.string.prop_particle_color, titles,
                LayoutFactory.putTitle(R.string.prop_dash_color, titles,
                LayoutFactory.putTitle(R.string.prop_clock_style, titles,
                LayoutFactory.putTitle(R.string.prop_clock_size, titles,
                LayoutFactory.putTitle(R.string.prop_character_size, titles,
                LayoutFactory.putTitle(R.string.prop_character_color, titles,
                LayoutFactory.putTitle(R.string.prop_progress_width, titles,
                LayoutFactory.putTitle(R.string.prop_progress_color, titles,
                LayoutFactory.putTitle(R.string.prop_peek, titles,
                LayoutFactory.putTitle(R.string.prop_rotation, titles,
                LayoutFactory.putTitle(R.string.prop_glow_color, titles,
                LayoutFactory.putTitle(R.string.prop_clock_color, titles,
                LayoutFactory.putTitle(R.string.prop_comp_components, titles,
                LayoutFactory.putTitle(R.string.prop_comp_text_color, titles,
                LayoutFactory.putTitle(R.string.prop_comp_text_size, titles,
                LayoutFactory.putTitle(R.string.prop_comp_title_color, titles,
                LayoutFactory.putTitle(R.string.prop_comp_title_size, titles,
                LayoutFactory.putTitle(R.string.prop_comp_icon_size, titles,
                LayoutFactory.putTitle(R.string.prop_comp_icon_color, titles,
                LayoutFactory.putTitle(R.string.prop_hinge_color, titles,
                LayoutFactory.putTitle(R.string.prop_second_color, titles,
                LayoutFactory.putTitle(R.string.prop_minute_color, titles,
                LayoutFactory.putTitle(R.string.prop_hour_color, titles, 1, 2), 3), 4), 6), 5), 7),
                8), 9), 10), 11), 12), 13), 14), 15), 16), 17), 18), 19), 20), 21), 22), 23), 24), 25), 26), 27), 28),
                29), 30), 31), 32), 33), 34), 35), 36), 37), 38), 39), 40), 128), 256), 512), 1024), -1), -2), -3), -4),
                -5), -6), -7), -8), -9), -10), -11), R.string.prop_hide);
    }
}
