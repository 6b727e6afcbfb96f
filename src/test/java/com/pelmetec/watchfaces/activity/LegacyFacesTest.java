/*
 * Drives the app against the legacy watch through its real screens: the launcher, the home grid, a
 * design's saved faces, the editor, the crop flow and the colour picker. Every test begins with
 * home(), which starts the watch and keeps the watch-1 handle in watch. The helpers chain screens
 * by opening each one's next started intent. Each asynchronous step is followed by
 * AppStart.settle() before asserting. Every activity opened is finished and the watch is stopped
 * after each test.
 */
package com.pelmetec.watchfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.FaceData;

import colors.ColorGridAdapter;
import faces.FaceFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import start.AppStart;
import watch.Watch;
import watch.WatchService;

/** Legacy watch app (stubs/watch/legacy: faces 1 and 2 of design 5, 3 of design 12; 1 live), from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LegacyFacesTest {
    /**
     * Holds every activity opened through open(), so tearDown can finish them all.
     */
    private final ArrayList<Activity> opened = new ArrayList<>();
    /**
     * Set by home(). Tests read its faces, files, messages, preview and live face id to check what
     * reached the watch.
     */
    private Watch watch;

    @After
    public void tearDown() {
        for (Activity a : opened) {
            a.finish();
        }
        // Stopped after the activities are finished, so the next test's home() starts from a fresh
        // watch.
        WatchService.stop();
    }

    private Activity open(Intent intent) throws Exception {
        Activity a = AppStart.launch(intent);
        // Recording the activity here is what lets tearDown finish it.
        opened.add(a);
        return a;
    }

    private MobileHomeActivity home() throws Exception {
        Intent launcher = AppStart.startStandIns();
        WatchService.start("legacy");
        watch = WatchService.watch("watch-1");
        // The launcher activity is opened first. Its next started intent is the home screen, which
        // is opened in turn.
        MobileHomeActivity home = (MobileHomeActivity) open(shadowOf(open(launcher)).getNextStartedActivity());
        // Drains the intents the home started on its own, so that later getNextStartedActivity
        // calls see only what the test's clicks start.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the first-run feedback sheet
        }
        return home;
    }

    private static int indexOf(MobileHomeActivity home, int design) {
        // This is a linear search with no bound, so the design must be in the adapter. The index
        // found is then used as a grid child index.
        int i = 0;
        while (((FaceData) home.facesAdapter.faces.get(i)).getFaceId() != design) {
            i++;
        }
        return i;
    }

    private FaceListActivity savedFaces() throws Exception {
        // Design 5 is the one the legacy watch holds faces 1 and 2 of.
        return savedFaces(home(), 5);
    }

    /** Taps the design on the first home tab that lists it and opens its saved faces. */
    private FaceListActivity savedFaces(MobileHomeActivity home, int design) throws Exception {
        TabLayout tabs = home.findViewById(R.id.group_tabs);
        int tab = 0;
        // Tabs are tagged with their category key. Each tab's id array is scanned until one
        // contains the design, so the first matching tab wins.
        while (!Arrays.stream(FaceFactory.categories.get((String) tabs.getTabAt(tab).tag)).anyMatch(id -> id == design)) {
            tab++;
        }
        tabs.getTabAt(tab).select();
        // Settling after the tab change lets the grid lay out its children before one is clicked.
        AppStart.settle();
        ((RecyclerView) home.findViewById(R.id.faces_grid)).getChildAt(indexOf(home, design)).performClick();
        // The click starts the saved-faces screen, which is opened from the home's next started
        // intent.
        return (FaceListActivity) open(shadowOf(home).getNextStartedActivity());
    }

    private MobileEditActivity editor(FaceListActivity list, Intent[] request) throws Exception {
        list.findViewById(R.id.edit_btn).performClick();
        // The edit intent is handed back through request[0], so a test can later deliver the
        // editor's result to the list under that same intent.
        request[0] = shadowOf(list).getNextStartedActivity();
        return (MobileEditActivity) open(request[0]);
    }

    @Test
    public void homeListsCategoryAndMarksLiveFace() throws Exception {
        MobileHomeActivity home = home();
        TabLayout tabs = home.findViewById(R.id.group_tabs);
        RecyclerView grid = home.findViewById(R.id.faces_grid);
        // There is one tab per category.
        assertEquals(FaceFactory.categories.size(), tabs.getTabCount());
        tabs.getTabAt(1).select();
        AppStart.settle();
        int[] ids = FaceFactory.categories.get((String) tabs.getTabAt(1).tag);
        // The grid holds one item beyond the category's ids; for example, five ids give six items.
        assertEquals(ids.length + 1, grid.getAdapter().getItemCount());
        // A paid design shows its star: nothing is owned.
        int paid = 0;
        // This finds the index of the first paid design in the tab, and the grid child at that
        // same index is the one checked.
        while (!FaceFactory.isPremium(ids[paid])) {
            paid++;
        }
        assertEquals(View.VISIBLE, grid.getChildAt(paid).findViewById(R.id.star_icon).getVisibility());
        tabs.getTabAt(0).select();
        AppStart.settle();
        // The live face (id 1) is of design 5: its preview has the stroke.
        assertEquals(5, home.facesAdapter.selectedId);
        ShapeableImageView live = grid.getChildAt(indexOf(home, 5)).findViewById(R.id.face_preview);
        assertTrue(live.getStrokeWidth() > 0);
    }

    @Test
    public void savedFacesListsWatchFacesAndSetsOneLive() throws Exception {
        // Design 5 has faces 1 and 2 on the watch, so the list shows two, with face 1 current and
        // highlighted.
        FaceListActivity list = savedFaces();
        RecyclerView grid = list.findViewById(R.id.faces_grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(1L, list.currentFace.getId());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.highlight).getVisibility());
        // Picking the second face and pressing set sends it to the watch, so both the watch's live
        // id and the screen's applied id become 2.
        grid.getChildAt(1).performClick();
        list.findViewById(R.id.set_btn).performClick();
        AppStart.settle();
        assertEquals(2L, watch.liveFaceId);
        assertEquals(2L, list.appliedFaceId);
    }

    @Test
    public void designWithoutSavedFaceGetsOneAndPaidDesignGatesAdd() throws Exception {
        // Design 54 (paid, not owned): the watch holds no face of it, so it saves one with the design's defaults.
        FaceListActivity list = savedFaces(home(), 54);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.faces_grid)).getAdapter().getItemCount());
        assertEquals(54, list.currentFace.getFaceId());
        // The new face is stored on the watch under the id the screen now holds as current, and
        // the stored faceId is 54.
        assertEquals(54, watch.faces.get(list.currentFace.getId()).get("faceId").getAsInt());
        // The live preview is sized from its laid-out width.
        assertTrue(list.findViewById(R.id.live_face_view).getHeight() > 0);
        // "+" on a locked design opens the buy dialog, not the editor.
        list.findViewById(R.id.add_btn).performClick();
        // A null next intent means no editor was started.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoFaceTakesPhotoAndOpensAgain() throws Exception {
        MobileHomeActivity home = home();
        FaceListActivity list = savedFaces(home, 21);
        // The background button starts a crop screen for a result, and that screen in turn starts
        // a picker for a result.
        list.findViewById(R.id.bg_btn).performClick();
        IntentForResult cropRequest = shadowOf(list).getNextStartedActivityForResult();
        Activity crop = open(cropRequest.intent);
        // A 300 × 200 PNG written to the crop screen's cache dir is what the picker returns.
        File photo = new File(crop.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result, the file URI, goes to the crop screen. The crop screen's own code
        // and intent are then passed to the list under the crop request.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(list).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppStart.settle();
        // The last file the watch received came in on the background-image path.
        assertEquals("/chnl_bg_image", watch.files.get(watch.files.size() - 1).path);
        // The preview comes back once the photo is sent.
        assertEquals(View.VISIBLE, list.findViewById(R.id.live_face_view).getVisibility());
        // The face opens again with its photo.
        FaceListActivity again = savedFaces(home, 21);
        // The face opened again is still of design 21.
        assertEquals(21, again.currentFace.getFaceId());
    }

    @Test
    public void editorEditSavedReachesWatch() throws Exception {
        FaceListActivity list = savedFaces();
        Intent[] request = new Intent[1];
        // request[0] now holds the edit intent used below to return the editor's result.
        MobileEditActivity editor = editor(list, request);
        ((TabLayout) editor.findViewById(R.id.group_tabs)).getTabAt(1).select();
        // Design 5's "Clock size" slider (property 20, stored 25): drag it to 80 %.
        View slider = editor.findViewById(R.id.prop_seek);
        long t = SystemClock.uptimeMillis();
        // A down and an up at 80 % of the slider's width with one timestamp form a tap. The test
        // only asserts that the stored value moved off 25, not that it is exactly 80.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.8f, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, slider.getWidth() * 0.8f, 10, 0));
        AppStart.settle();
        int size = editor.faceData.getPreference().getInt(20, 0);
        assertTrue(size != 25);
        // Before saving, the edit is already pushed as a preview: the watch's preview JSON holds
        // the same int under preference.ints["20"].
        assertEquals(size, watch.preview.getAsJsonObject().getAsJsonObject("preference").getAsJsonObject("ints").get("20").getAsInt());
        editor.findViewById(R.id.save_btn).performClick();
        AppStart.settle();
        // Saving writes the value into face 1 as stored on the watch.
        assertEquals(size, watch.faces.get(1L).getAsJsonObject("preference").getAsJsonObject("ints").get("20").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's OK result, delivered to the list under the edit intent, makes the list ask
        // the watch for its faces again.
        shadowOf(list).receiveResult(request[0], Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        AppStart.settle();
        assertTrue(watch.messages.get(watch.messages.size() - 1).startsWith("/get_faces"));
    }

    @Test
    public void colourAddedIsStoredAndShown() throws Exception {
        MobileEditActivity editor = editor(savedFaces(), new Intent[1]);
        RecyclerView colours = editor.findViewById(R.id.color_grid);
        // The grid's last item starts AddColorActivity, whose intent is read back and opened.
        colours.getChildAt(colours.getAdapter().getItemCount() - 1).performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        AddColorActivity add = (AddColorActivity) open(request);
        EditText hex = add.findViewById(R.id.hex_input);
        hex.setText("#123456");
        // The text is confirmed with IME done before save, and the screen's result is then handed
        // back to the editor by hand.
        hex.onEditorAction(EditorInfo.IME_ACTION_DONE);
        add.findViewById(R.id.save_btn).performClick();
        shadowOf(editor).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppStart.settle();
        ArrayList<ColorPref> stored = editor.dataHelper.getColorPrefs(null, true);
        assertEquals(1, stored.size());
        // The hex #123456 is stored with full alpha added, giving 0xFF123456.
        assertEquals(0xFF123456, stored.get(0).getColor());
        // The stored pref is also the grid adapter's first item, and property 12's selected
        // colour.
        assertEquals(stored.get(0), ((ColorGridAdapter) colours.getAdapter()).items.get(0));
        assertEquals(0xFF123456, editor.faceData.getPreference().getColor(12, null).getColor());
        // The new colour is shown selected: its swatch has the white ring.
        View swatch = ((ViewGroup) colours.getChildAt(0)).getChildAt(0);
        assertEquals(Color.WHITE, shadowOf((GradientDrawable) swatch.getBackground()).getStrokeColor());
        // A property allowing transparent colours (type 3) keeps allowing them when its editor is built again.
        editor.currentProp.propMap.get(12).colors = new int[]{3, 4};
        // Building twice makes the second build start from an editor that was itself rebuilt.
        editor.rebuildEditor();
        editor.rebuildEditor();
        // The grid is looked up again by id after the rebuilds instead of reusing the earlier
        // reference.
        RecyclerView rebuilt = editor.findViewById(R.id.color_grid);
        assertTrue(((ColorGridAdapter) rebuilt.getAdapter()).transparencySupport);
    }
}
