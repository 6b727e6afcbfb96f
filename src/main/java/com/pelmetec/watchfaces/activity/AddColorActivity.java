/*
 * Lets the user pick a solid colour or a three-stop gradient and its direction, and previews the
 * result as it changes. onCreate loads the extras and any existing ColorPref into the public
 * fields. It then wires the hex field, the three stop swatches, eight direction buttons, the
 * preview toggle, and the save and delete buttons to listener classes that read and write those
 * same fields. Every change goes through updateColorInputs, which rewrites the hex text and then
 * calls updatePreview. That keeps the preview, the swatch highlight and the direction row in step
 * with mode, gradientColors, selectedColorIndex and gradientOrientation.
 */
package com.pelmetec.watchfaces.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;

import appcompat.BaseActivity;

import app.ui.AddColorButtonListener;
import app.ui.ColorEditorActionListener;
import app.ui.ColorFocusListener;
import app.ui.ColorPickerCallback;
import app.ui.MultiActionClickListener;

/**
 * Creates, edits or deletes a user colour: solid (mode 1) or a three-stop gradient (mode 4) along
 * a direction. Input extras: colorPref (absent for a new colour), action (1 add, 2 update),
 * position, colorTypes (4 allows gradients). The result carries colorPref, action (3 = delete)
 * and position.
 */
public class AddColorActivity extends BaseActivity {

    public static final int initialMode = 0;
    /**
     * Runs parallel to ARROWS: entry i is the direction at i * 45 degrees counterclockwise from
     * pointing right, so index 7 (TL_BR) is 315.
     */
    private static final GradientDrawable.Orientation[] DIRECTIONS = {
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
    private static final String[] ARROWS = {"→", "↗", "↑", "↖", "←", "↙", "↓", "↘"};

    public ColorPref colorPref;
    public int action;
    public int position;
    public int color = Color.WHITE;
    public int mode = 1;
    public int[] gradientColors = {Color.WHITE, Color.GRAY, Color.BLACK};
    /**
     * Recomputed from gradientOrientation in updatePreview; 315 matches the default TL_BR at index
     * 7.
     */
    public int gradientAngle = 315;
    public GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.TL_BR;
    /**
     * Index 0..2 into gradientColors of the stop that the hex field edits in gradient mode.
     */
    public int selectedColorIndex;
    public boolean gradientAllowed;
    public EditText hexInput;
    public ColorFocusListener hexFocusListener;
    public ColorPickerCallback colorPickerCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_color_activity);
        Intent intent = getIntent();
        colorPref = (ColorPref) intent.getSerializableExtra("colorPref");
        // Without an explicit action extra, a missing colorPref means add (1) and a present one
        // means update (2).
        action = intent.getIntExtra("action", colorPref == null ? 1 : 2);
        position = intent.getIntExtra("position", 0);
        int[] colorTypes = intent.getIntArrayExtra("colorTypes");
        // With no colorTypes extra, gradients are allowed; otherwise one entry must be 4, so {1,
        // 3} gives false.
        gradientAllowed = colorTypes == null;
        if (colorTypes != null) {
            for (int type : colorTypes) {
                gradientAllowed |= type == 4;
            }
        }
        if (colorPref != null) {
            color = colorPref.getColor();
            mode = colorPref.getType();
            if (mode == 4 && colorPref.getColors() != null) {
                int[] colors = colorPref.getColors();
                // Copies into the activity's own array, so edits never touch the pref's array. A
                // two-colour pref replaces only the first two stops, leaving the third black, and
                // stops past the third are dropped.
                for (int i = 0; i < gradientColors.length && i < colors.length; i++) {
                    gradientColors[i] = colors[i];
                }
                gradientOrientation = colorPref.getDirection();
            }
        }

        colorPickerCallback = new ColorPickerCallback(this);
        hexFocusListener = new ColorFocusListener(this);
        hexInput = findViewById(R.id.hex_input);
        hexInput.setOnFocusChangeListener(hexFocusListener);
        hexInput.setOnEditorActionListener(new ColorEditorActionListener(this));

        int[] swatchIds = {R.id.color_1, R.id.color_2, R.id.color_3};
        for (int i = 0; i < swatchIds.length; i++) {
            final int index = i;
            View swatch = findViewById(swatchIds[i]);
            swatch.setBackground(new ColorDrawable(Color.WHITE));
            swatch.getBackground().setTint(gradientColors[i]);
            // Tapping a swatch only moves the hex field to that stop; updateColorInputs then
            // repaints the highlight through updatePreview.
            swatch.setOnClickListener(v -> {
                selectedColorIndex = index;
                updateColorInputs();
            });
        }
        LinearLayout directions = findViewById(R.id.direction_lt);
        for (int i = 0; i < DIRECTIONS.length; i++) {
            Button button = new Button(this);
            button.setText(ARROWS[i]);
            button.setOnClickListener(new MultiActionClickListener(this, 0, DIRECTIONS[i]));
            // A width of 0 with weight 1 shares the row equally between the eight arrow buttons.
            directions.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        // The preview switches between a solid colour and a gradient where gradients are allowed.
        findViewById(R.id.color_preview).setOnClickListener(v -> {
            if (gradientAllowed) {
                // Only flips between 1 and 4. When gradients are not allowed the tap does nothing,
                // so a gradient pref opened here stays a gradient.
                mode = mode == 4 ? 1 : 4;
                updatePreview();
                updateColorInputs();
            }
        });
        findViewById(R.id.save_btn).setOnClickListener(new AddColorButtonListener(this, 0));
        View deleteBtn = findViewById(R.id.delete_btn);
        deleteBtn.setOnClickListener(new AddColorButtonListener(this, 1));
        // Delete is offered only when an existing colour is being updated.
        deleteBtn.setVisibility(action == 2 ? View.VISIBLE : View.GONE);
        updatePreview();
        updateColorInputs();
    }

    /** Paints the preview and swatches from the current colour, mode and direction. */
    public void updatePreview() {
        for (int i = 0; i < DIRECTIONS.length; i++) {
            // If the orientation is not in the table, gradientAngle keeps its previous value.
            if (DIRECTIONS[i] == gradientOrientation) {
                gradientAngle = i * 45;
            }
        }
        boolean gradient = mode == 4;
        View preview = findViewById(R.id.color_preview);
        // The array is cloned so later edits of a stop do not reach a drawable already on screen.
        preview.setBackground(gradient ? new GradientDrawable(gradientOrientation, gradientColors.clone()) : new ColorDrawable(color));
        int[] swatchIds = {R.id.color_1, R.id.color_2, R.id.color_3};
        for (int i = 0; i < swatchIds.length; i++) {
            View swatch = findViewById(swatchIds[i]);
            swatch.setVisibility(gradient ? View.VISIBLE : View.GONE);
            // The stop being edited is opaque and the others are dimmed to 60%.
            swatch.setAlpha(i == selectedColorIndex ? 1f : 0.6f);
        }
        findViewById(R.id.direction_lt).setVisibility(gradient ? View.VISIBLE : View.GONE);
    }

    /** Shows the colour being edited (solid, or the selected gradient stop) as hex text. */
    public void updateColorInputs() {
        int current = mode == 4 ? gradientColors[selectedColorIndex] : color;
        // Masking drops alpha and %06X pads to six digits, so 0x800000FF shows as "#0000FF".
        hexInput.setText(String.format("#%06X", current & 0xFFFFFF));
        updatePreview();
    }
}
