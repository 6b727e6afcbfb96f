/*
 * Edits one watch face's preferences on the phone and sends each result to the watch as a preview.
 * onCreate asks syncClient for the face's screen details. setupTabs then fixes which preference,
 * property group and defaults are edited and builds one tab per property. rebuildEditor inflates a
 * slider, chip group or colour grid for currentPropId, and resetPref changes currentPref, rebuilds
 * the editor and pushes faceData through refreshPreview. showComplicationPicker points the same
 * tabs at one complication slot, and back returns to the face-level group. previewRefresher is
 * queued on handler only between onResume and onPause.
 */
package com.pelmetec.watchfaces.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.ActivityHandlerTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.FaceData;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.utils.ValueMap;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;

import app.adapter.TypedDispatcher;
import app.adapter.WrapperAdapter;

import java.util.ArrayList;

import launcher.ResultLauncher;

import app.dispatch2.TaskDispatcher;

import helpers.ColorGridHelper;

import tabs.TabSelectListener;

import app.ui.BaseWatchActivity;
import app.ui.BrightnessSliderListener;
import app.ui.ChipCheckListener;
import app.ui.ColorPopupItemClickListener;
import app.ui.FaceLoadCallback;
import app.ui.EditSliderTouchListener;
import app.ui.NoOpCallback;
import app.ui.PopupShowClickListener;

import colors.ColorGridAdapter;

import faces.FaceFactory;
import faces.WatchFaceRenderer;

public class MobileEditActivity extends BaseWatchActivity {

    public static final int DEFAULT_SLOT = 0;

    public final Handler handler = new Handler();
    /**
     * Posted on handler in onResume and removed in onPause, so it is queued only while the
     * activity is in the foreground.
     */
    public final ActivityHandlerTask previewRefresher = new ActivityHandlerTask(28, this);
    public final BrightnessSliderListener sliderChangeListener = new BrightnessSliderListener(this);
    public final EditSliderTouchListener sliderTouchListener = new EditSliderTouchListener(this);
    public final TabSelectListener tabSelectedListener = new TabSelectListener(this, 2);

    public ResultLauncher permissionLauncher;

    /**
     * finishedLoading is set when onCreate finishes the activity for lack of syncClient, which
     * makes onPause skip its send; onPause clears it again each time.
     */
    public boolean isAdd, finishedLoading, deleted;

    public FaceData faceData;
    public ColorGridHelper colorAdapterHelper;
    public WatchFaceView watchFaceView;
    public WatchFaceRenderer editData;
    public ValueMap valueMap;

    /**
     * currentProp, currentPref and currentDefaultPref are replaced together by setupTabs;
     * currentPropId picks the entry of currentProp.propMap that rebuildEditor and resetPref act
     * on.
     */
    public TypedDispatcher currentProp;
    public Preference currentPref, currentDefaultPref;
    /**
     * currentSlot holds the complication slot last passed to showComplicationPicker.
     */
    public int currentPropId, currentSlot;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mobile_activity_edit);
        // Registered during onCreate, before the activity starts, and handed to each colour grid
        // adapter that rebuildEditor builds.
        permissionLauncher = registerForResult(
                new TaskDispatcher(24, this),
                new b0_2(5)
        );

        // Without extras the face id falls back to 5 and the screen is not in add mode.
        var faceId = getIntent().getLongExtra("faceId", 5L);
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        // The face arrives asynchronously: FaceLoadCallback gets the reply together with faceId.
        // With no sync client there is nothing to edit, so the activity finishes at once.
        if (syncClient != null)
            syncClient.send("/get_screen_details", null, new FaceLoadCallback(this, faceId));
        else {
            finishedLoading = true;
            finish();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unless onCreate already gave up, leaving the screen sends /set_preview_face with no face
        // attached.
        if (!finishedLoading)
            syncClient.send("/set_preview_face", null, new NoOpCallback(5));
        finishedLoading = false;
        // Stops the refresher that onResume posted.
        handler.removeCallbacks(previewRefresher);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pushes the current face to the watch again on every return; before loading this does
        // nothing, because refreshPreview ignores calls while watchFaceView is null.
        refreshPreview(true);

        handler.post(previewRefresher);
    }

    public final void refreshPreview(boolean notifyFace) {
        // Nothing happens until watchFaceView exists. With notifyFace false only the local view is
        // redrawn; with true faceData is also sent to the watch.
        if (watchFaceView != null) {
            watchFaceView.setFaceData(faceData);
            if (notifyFace)
                syncClient.send("/set_preview_face", faceData, new NoOpCallback(4));
        }
    }

    // Invoked when the reset button is clicked
    public void resetPref(View view) {
        var resetBtn = (MaterialButton) view;

        if (currentPref != null) {
            var color = resetBtn.getText().toString();
            // The button label chooses the mode. When c_2.isBlank rejects it, the whole preference is
            // reset, the first tab is selected and the button is collapsed. Otherwise only the
            // current property is reset and the labelled button is restored.
            if (!com.bumptech.glide.c_2.isBlank(color)) {
                currentPref.reset(currentDefaultPref);
                var tabLayout = findViewById(R.id.group_tabs);
                var tab = ((TabLayout) tabLayout).getTabAt(0);
                if (tab != null)
                    tab.select();
                resetCurrentPref();
            } else {
                // Only the selected property is reset, and its element type from propMap is passed
                // along to resetValue.
                currentPref.resetValue(currentDefaultPref, currentPropId, currentProp.propMap.get(currentPropId).type);
                var resetBtn1 = (MaterialButton) findViewById(R.id.reset_btn);
                // Brings back the labelled button at wrap_content width (-2 is WRAP_CONTENT) and
                // c_2.f(40) height, undoing the collapse done in resetCurrentPref.
                resetBtn1.setText(R.string.reset_label);
                resetBtn1.setIconPadding((int) com.bumptech.glide.c_2.f(10));
                resetBtn1.setLayoutParams(new LinearLayout.LayoutParams(-2, (int) com.bumptech.glide.c_2.f(40)));
            }
            // Rebuilding draws the editor from the reset values, and refreshPreview(true) then
            // sends them to the watch.
            rebuildEditor();
            refreshPreview(true);
        }
    }

    /**
     * Collapses the reset button to an unlabelled c_2.f(40) by c_2.f(40) square. It returns true
     * when it changed the button and false when the label was already blank, so a second call in a
     * row returns false.
     */
    public final boolean resetCurrentPref() {
        var resetBtn = (MaterialButton) findViewById(R.id.reset_btn);
        var color = resetBtn.getText().toString();
        if (!com.bumptech.glide.c_2.isBlank(color)) {
            resetBtn.setText("");
            resetBtn.setIconPadding(0);
            resetBtn.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) com.bumptech.glide.c_2.f(40),
                    (int) com.bumptech.glide.c_2.f(40)
            ));
            return true;
        }
        return false;
    }

    /**
     * Replaces the editor with the control for currentPropId: type 1 is a slider, 2 single-choice
     * chips, 3 multi-choice flag chips and 4 a colour grid. Any other type leaves editor_container
     * empty.
     */
    public final void rebuildEditor() {
        var editorLayout = (ViewGroup) findViewById(R.id.editor_container);
        editorLayout.removeAllViews();

        var charClass = currentProp.propMap.get(currentPropId);
        var elementType = charClass.type;
        var props = charClass.options;
        switch (elementType) {
            case 1 -> {
                getLayoutInflater().inflate(R.layout.seek_editor_layout, editorLayout, true);
                Slider slider = findViewById(R.id.prop_seek);
                // The change listener is attached only after the stored value is set, so loading
                // that value is not reported to sliderChangeListener.
                slider.changeListeners.remove(sliderChangeListener);
                slider.setValueFrom(charClass.min);
                slider.setValueTo(charClass.max);
                slider.setValue(currentPref.getInt(currentPropId, 0));
                ((TextView) findViewById(R.id.prop_val)).setText(String.valueOf(currentPref.getInt(currentPropId, 0)));
                slider.changeListeners.add(sliderChangeListener);
                slider.touchListeners.add(sliderTouchListener);
            }
            case 2 -> {
                getLayoutInflater().inflate(R.layout.editor_chipgroup_layout, editorLayout, true);
                ChipGroup chipGroup = findViewById(R.id.editor_chipgroup);
                chipGroup.removeAllViews();
                for (int prop : props) {
                    Chip chip = (Chip) getLayoutInflater().inflate(R.layout.editor_chip_layout, chipGroup, false);
                    // The id takes the magnitude while the tag keeps the signed option, so option
                    // -3 gets id 3 and tag -3. A chip is checked when its option equals the stored
                    // int.
                    chip.setId(Math.abs(prop));
                    chip.setTag(prop);
                    chip.setText(FaceFactory.getTitle(context, prop));
                    if (prop == currentPref.getInt(currentPropId, 0))
                        chip.setChecked(true);
                    chipGroup.addView(chip);
                }
                chipGroup.setOnCheckedChangeListener(new WrapperAdapter(this));
            }
            case 3 -> {
                getLayoutInflater().inflate(R.layout.editor_chipgroup_layout, editorLayout, true);
                ChipGroup chipGroup = findViewById(R.id.editor_chipgroup);
                // Several chips may be checked at once because the stored int is treated as a set
                // of bit flags.
                chipGroup.setSingleSelection(false);
                chipGroup.removeAllViews();
                for (int prop : props) {
                    Chip chip = (Chip) getLayoutInflater().inflate(R.layout.editor_chip_layout, chipGroup, false);
                    chip.setId(Math.abs(prop));
                    chip.setTag(prop);
                    chip.setText(FaceFactory.getTitle(context, prop));
                    // A chip is checked only when every bit of its option is set. Stored 5 (binary
                    // 101) checks option 4 (5 & 4 = 4) but not 2 (5 & 2 = 0) or 6 (5 & 6 = 4). An
                    // option of 0 is always checked.
                    if ((currentPref.getInt(currentPropId, 0) & prop) == prop)
                        chip.setChecked(true);
                    // Each chip gets its own ChipCheckListener tied to the group, instead of the
                    // single group listener used for type 2.
                    chip.setOnCheckedChangeListener(new ChipCheckListener(this, chipGroup));
                    chipGroup.addView(chip);
                }
            }
            case 4 -> {
                getLayoutInflater().inflate(R.layout.color_editor_layout, editorLayout, true);

                RecyclerView grid = findViewById(R.id.color_grid);
                grid.setLayoutManager(new GridLayoutManager(4));

                ColorPref oldColor = currentPref.getColorPref(currentPropId, null);
                // The array is cloned so the swap below leaves charClass.colors unchanged. For
                // example, {2, 3, 3} becomes {2, 1, 3} and transparencySupport becomes true.
                var colors = charClass.colors.clone();
                var transparencySupport = false;
                // The first entry of type 3 is switched to type 1 and remembered as a flag
                for (int i = 0; i < colors.length; i++) {
                    if (colors[i] == 3) {
                        colors[i] = 1;
                        transparencySupport = true;
                        break;
                    }
                }
                ColorGridAdapter adapter = new ColorGridAdapter(this,
                        dataHelper.getColorPrefs(colors, true),
                        dataHelper.getColorPrefs(colors, false),
                        oldColor, transparencySupport
                );
                colorAdapterHelper = new ColorGridHelper(this, adapter, grid, 3);
                adapter.launcher = permissionLauncher;
                adapter.colorTypes = colors;
                adapter.clickHandler = new TypedDispatcher(24, this);
                grid.setAdapter(adapter);

                // Finds the stored colour with equals and scrolls to three positions before it, so
                // a match at index 10 scrolls to 7. With no match or a null oldColor the grid is
                // not scrolled.
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).equals(oldColor)) {
                        grid.scrollToPosition(i - 3);
                        break;
                    }
                }
            }
        }
        // Runs after every branch, including types that have no case.
        com.bumptech.glide.c_2.fadeIn(editorLayout, 300);
    }

    @Override
    public final void onBackPressed() {
        // A visible comp_action_bar means a complication is being edited. Back then returns to the
        // face's own preference group, and setupTabs hides the bar, so only a second back leaves
        // the activity.
        if (findViewById(R.id.comp_action_bar).getVisibility() == View.VISIBLE)
            setupTabs(faceData.getPreference(), editData.getPropGroup(), editData.getDefaultPreference());
        else
            super.onBackPressed();
    }

    /**
     * Stores the three values every editor method reads, then rebuilds the tabs: one per propMap
     * key in key-set order, each tagged with its key, with the first one added as selected.
     */
    public final void setupTabs(Preference pref, TypedDispatcher prop, Preference defaultPref) {
        currentPref = pref;
        currentProp = prop;
        currentDefaultPref = defaultPref;

        findViewById(R.id.comp_action_bar).setVisibility(View.GONE);

        var tabLayout = (TabLayout) findViewById(R.id.group_tabs);
        // Removing the listener before adding it keeps tabSelectedListener registered only once
        // across repeated calls.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        tabLayout.removeAllTabs();
        for (var i : new ArrayList<>(currentProp.propMap.keySet())) {
            var tab = tabLayout.newTab();
            tab.setText(FaceFactory.getTitle(context, i));
            tab.tag = i;
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
        // Selects the first tab again after building; when propMap is empty there is no tab and
        // nothing is selected.
        var tab = ((TabLayout) findViewById(R.id.group_tabs)).getTabAt(0);
        if (tab != null)
            tab.select();
    }

    /**
     * Looks up the slot's preference, property group and defaults, then shows the action bar with
     * a title and a popup that lists every slot.
     */
    public static void showComplicationPicker(MobileEditActivity activity, int slot) {
        activity.currentSlot = slot;
        var pref = activity.faceData.getComplicationPrefs().get(slot);
        var prop = activity.editData.getComplications().slotMap.get(slot);
        // When the slot has no entry in slotMap, null is passed as the property group.
        activity.setupTabs(pref, prop != null ? prop.propGroup : null, activity.editData.getComplicationDefaults().get(slot));

        int[] slots = activity.editData.getComplications().getSlotIds();
        var labels = new ArrayList<String>();
        var value = "";
        // Labels follow list position, not slot id. With slot ids {10, 20, 30} and slot 20, the
        // labels are Complication 1 to 3 and the title is Complication 2. A slot missing from the
        // list leaves the title empty.
        for (int i = 0; i < slots.length; i++) {
            var currSlot = i + 1;
            var label = "Complication " + currSlot;
            labels.add(label);
            if (slot == slots[i])
                value = label;
        }

        var actionBar = activity.findViewById(R.id.comp_action_bar);
        var labelTv = (TextView) activity.findViewById(R.id.comp_title_tv);
        var anchorView = activity.findViewById(R.id.comp_title_lt);
        labelTv.setText(value);
        actionBar.setVisibility(View.VISIBLE);

        ListPopupWindow popup = new ListPopupWindow(activity.context);
        popup.setAdapter(new ArrayAdapter<>(activity.context, R.layout.popup_window_lt, labels));
        popup.setAnchorView(anchorView);
        // The listener receives the slots array, whose indices match those of the label list.
        popup.setOnItemClickListener(new ColorPopupItemClickListener(activity, slots, popup));
        // The click on the title area goes to a PopupShowClickListener that holds this popup.
        anchorView.setOnClickListener(new PopupShowClickListener(popup, 0));
    }
}
