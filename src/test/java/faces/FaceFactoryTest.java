/*
 * Renders every watch face FaceFactory lists and checks its modes, drawing and defaults under
 * Robolectric with native graphics, so pixels are really drawn into bitmaps. The main test binds
 * each face to a WatchFaceView laid out at 360 × 360 and records the mode the face sets on the
 * view. It draws the face, then switches ambient on and off, idling the main looper two seconds
 * each time. Afterwards it inspects every ValueAnimator field by reflection. The other tests check
 * slot text sizes, the battery icon tint, default preferences of cached and newly created faces,
 * premium flags, property titles and the fallback for an unknown id.
 */
package faces;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import billing.ComponentIds;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.FaceData;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceFactoryTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Draws the view and tells whether any pixel differs from the first one. */
    static boolean drawsSomething(View view) {
        // The view must be laid out first, because a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Every pixel is compared with the top-left one, so a single flat colour of any value
        // counts as blank.
        for (int p : px) if (p != px[0]) return true;
        return false;
    }

    @Test
    public void everyFaceDrawsAndGoesIntoAndOutOfAmbient() throws Exception {
        TreeSet<Integer> ids = new TreeSet<>();
        // A face may appear in several categories. The TreeSet drops duplicates and sorts, so 54
        // distinct ids running from 1 to 54 means the ids have no gaps.
        for (int[] list : FaceFactory.categories.values()) for (int id : list) ids.add(id);
        assertEquals(54, ids.size());
        assertEquals(1, ids.first().intValue());
        assertEquals(54, ids.last().intValue());
        for (int id : ids) {
            // A one-element array lets the anonymous subclass record the last mode set, and -1
            // means setMode was never called.
            int[] mode = {-1};
            WatchFaceView view = new WatchFaceView(ctx) {
                @Override public void setMode(int m) { mode[0] = m; super.setMode(m); }
            };
            view.setFaceData(new FaceData(id));
            // Exact 360 × 360 measure and layout give the view the size that drawsSomething needs
            // for its bitmap.
            view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 360, 360);
            WatchFaceRenderer face = view.getRenderer();
            assertNotNull("face " + id, face);
            // Right after the face is bound, the mode on the view must be the face's activeMode.
            assertEquals("face " + id, face.activeMode, mode[0]);
            assertTrue("face " + id + " blank", drawsSomething(view));
            for (boolean ambient : new boolean[]{true, false}) {
                face.setAmbient(ambient);
                // Two seconds of looper time let the transition run to its end before the mode and
                // pixels are checked.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
                assertEquals("face " + id + " ambient " + ambient,
                        ambient ? face.ambientMode : face.activeMode, mode[0]);
                assertTrue("face " + id + " blank, ambient " + ambient, drawsSomething(view));
            }
            // Leaving ambient restores the interactive map, and each transition's animator keeps only its own update listener.
            assertSame("face " + id, face.interactiveColors, face.activeColors);
            // Walks from the face's class up to Object, since animators may be declared in any
            // superclass and getDeclaredFields returns only each class's own fields.
            for (Class<?> c = face.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!ValueAnimator.class.isAssignableFrom(f.getType())) continue;
                    f.setAccessible(true);
                    if (f.get(face) == null) continue;
                    // mUpdateListeners is ValueAnimator's internal list, read by reflection, and
                    // it is null when no listener was ever added.
                    List<?> listeners = ReflectionHelpers.getField(f.get(face), "mUpdateListeners");
                    assertTrue("face " + id + " " + f.getName(), listeners == null || listeners.size() <= 1);
                }
            }
            face.reset();
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void arcsFieldSlotTextIsSizedInScreenPixels() {
        FaceVariant face = (FaceVariant) FaceFactory.createFace(54, ctx, null, null, null);
        face.setScreenSize(400, 400);
        int slots = 0;
        for (int key : face.createLayout().getKeys()) {
            ComponentIds ids = (ComponentIds) face.componentSlots.get(key);
            if (ids.tickIndex != -1) continue;
            TextView text = face.faceView.findViewById(ids.textId);
            assertEquals("slot " + key, 0.055f * 400 * face.presets.get(key).getInt(9, 0) / 100f, text.getTextSize(), 0.01f);
            slots++;
        }
        // Only slots with tickIndex -1 are checked, so this fails if every slot was skipped.
        assertTrue(slots > 0);
    }

    @Test
    public void batteryIconShowsAGradientAfterASolidColour() {
        PreviewFace face = (PreviewFace) FaceFactory.createFace(45, ctx, null, null, null);
        // The solid colour comes first so that the gradient is applied over whatever the solid
        // colour left on battery_iv. The check is that no colour filter remains.
        face.preference.putColor(33, new ColorPref(Color.RED, 0));
        face.updateIndicators();
        face.preference.putColor(33, new ColorPref(new int[]{Color.RED, Color.BLUE}, GradientDrawable.Orientation.TL_BR));
        face.updateIndicators();
        assertNull(((ImageView) face.rootView.findViewById(com.pelmetec.watchfaces.R.id.battery_iv)).getColorFilter());
    }

    @Test
    public void defaultsPremiumTitlesAndUnknownIds() {
        for (int id = 1; id <= 54; id++) {
            // The defaults a face holds are its own variant's, with or without a context.
            for (WatchFaceRenderer face : new WatchFaceRenderer[]{
                    FaceFactory.getCachedFace(id), FaceFactory.createFace(id, ctx, null, null, null)}) {
                Preference defaults = face.createDefaultPreference();
                for (int key = -11; key <= 40; key++) {
                    // Ints are compared with 7 as the fallback, so a key missing on both sides
                    // still matches. Colours are compared by presence and then by value.
                    assertEquals("face " + id + " key " + key, defaults.getInt(key, 7), face.preference.getInt(key, 7));
                    ColorPref c = defaults.getColor(key, null);
                    assertEquals(c == null, face.preference.getColor(key, null) == null);
                    if (c != null) assertEquals(c.getColor(), face.preference.getColor(key, null).getColor());
                }
                // Every slot key in the face's layout must have an entry in presets.
                for (int slot : face.createLayout().getKeys()) assertNotNull(face.presets.get(slot));
            }
        }
        assertEquals(28, FaceFactory.getCachedFace(25).preference.getInt(20, 0));
        assertEquals(27, FaceFactory.getCachedFace(23).preference.getInt(20, 0));
        assertEquals(25, FaceFactory.getCachedFace(9).preference.getInt(20, 0));
        assertEquals(0xFF171717, FaceFactory.getCachedFace(52).preference.getColor(29, null).getColor());
        assertEquals(-10, FaceFactory.getCachedFace(54).preference.getInt(35, 0));

        assertTrue(FaceFactory.isPremium(11) && FaceFactory.isPremium(16));
        // Ids 0 and 99 lie outside 1 to 54 and count as not premium.
        assertFalse(FaceFactory.isPremium(1) || FaceFactory.isPremium(0) || FaceFactory.isPremium(99));
        assertEquals("Hour colour", FaceFactory.getTitle(ctx, 1));
        assertEquals(ctx.getString(com.pelmetec.watchfaces.R.string.prop_comp_icon_color), FaceFactory.getTitle(ctx, 6));
        assertEquals(ctx.getString(com.pelmetec.watchfaces.R.string.prop_hide), FaceFactory.getTitle(ctx, -11));
        // A key with no title gives an empty string rather than null.
        assertEquals("", FaceFactory.getTitle(ctx, 41));

        // An unknown id falls back to a face that still draws and has a preview icon.
        assertNotNull(FaceFactory.getCachedFace(99));
        assertEquals(FaceFactory.getCachedFace(5).previewIconId, FaceFactory.getCachedFace(99).previewIconId);
    }
}
