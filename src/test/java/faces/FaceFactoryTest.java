package faces;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.FaceData;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;
import java.time.Duration;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceFactoryTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Draws the view and tells whether any pixel differs from the first one. */
    static boolean drawsSomething(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int p : px) if (p != px[0]) return true;
        return false;
    }

    @Test
    public void everyFaceDrawsAndGoesIntoAndOutOfAmbient() {
        TreeSet<Integer> ids = new TreeSet<>();
        for (int[] list : FaceFactory.categories.values()) for (int id : list) ids.add(id);
        assertEquals(54, ids.size());
        assertEquals(1, ids.first().intValue());
        assertEquals(54, ids.last().intValue());
        for (int id : ids) {
            int[] mode = {-1};
            WatchFaceView view = new WatchFaceView(ctx) {
                @Override public void setMode(int m) { mode[0] = m; super.setMode(m); }
            };
            view.setFaceData(new FaceData(id));
            view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 360, 360);
            WatchFaceRenderer face = view.getRenderer();
            assertNotNull("face " + id, face);
            assertEquals("face " + id, face.activeMode, mode[0]);
            assertTrue("face " + id + " blank", drawsSomething(view));
            for (boolean ambient : new boolean[]{true, false}) {
                face.setAmbient(ambient);
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
                assertEquals("face " + id + " ambient " + ambient,
                        ambient ? face.ambientMode : face.activeMode, mode[0]);
                assertTrue("face " + id + " blank, ambient " + ambient, drawsSomething(view));
            }
            face.reset();
        }
    }

    @Test
    public void defaultsPremiumTitlesAndUnknownIds() {
        for (int id = 1; id <= 54; id++) {
            // The defaults a face holds are its own variant's, with or without a context.
            for (WatchFaceRenderer face : new WatchFaceRenderer[]{
                    FaceFactory.getCachedFace(id), FaceFactory.createFace(id, ctx, null, null, null)}) {
                Preference defaults = face.createDefaultPreference();
                for (int key = -11; key <= 40; key++) {
                    assertEquals("face " + id + " key " + key, defaults.getInt(key, 7), face.preference.getInt(key, 7));
                    ColorPref c = defaults.getColor(key, null);
                    assertEquals(c == null, face.preference.getColor(key, null) == null);
                    if (c != null) assertEquals(c.getColor(), face.preference.getColor(key, null).getColor());
                }
                for (int slot : face.createLayout().getKeys()) assertNotNull(face.presets.get(slot));
            }
        }
        assertEquals(28, FaceFactory.getCachedFace(25).preference.getInt(20, 0));
        assertEquals(27, FaceFactory.getCachedFace(23).preference.getInt(20, 0));
        assertEquals(25, FaceFactory.getCachedFace(9).preference.getInt(20, 0));
        assertEquals(0xFF171717, FaceFactory.getCachedFace(52).preference.getColor(29, null).getColor());
        assertEquals(-10, FaceFactory.getCachedFace(54).preference.getInt(35, 0));

        assertTrue(FaceFactory.isPremium(11) && FaceFactory.isPremium(16));
        assertFalse(FaceFactory.isPremium(1) || FaceFactory.isPremium(0) || FaceFactory.isPremium(99));
        assertEquals("Hour colour", FaceFactory.getTitle(ctx, 1));
        assertEquals(ctx.getString(com.pelmetec.watchfaces.R.string.prop_comp_icon_color), FaceFactory.getTitle(ctx, 6));
        assertEquals(ctx.getString(com.pelmetec.watchfaces.R.string.prop_hide), FaceFactory.getTitle(ctx, -11));
        assertEquals("", FaceFactory.getTitle(ctx, 41));

        // An unknown id falls back to a face that still draws and has a preview icon.
        assertNotNull(FaceFactory.getCachedFace(99));
        assertEquals(FaceFactory.getCachedFace(5).previewIconId, FaceFactory.getCachedFace(99).previewIconId);
    }
}
