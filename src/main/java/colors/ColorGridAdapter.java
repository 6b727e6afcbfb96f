package colors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TypedDispatcher;
import app.ui.ItemViewHolder;

import com.pelmetec.watchfaces.activity.AddColorActivity;
import com.pelmetec.watchfaces.activity.MobileEditActivity;
import com.pelmetec.watchfaces.commons.data.ColorPref;

import java.util.ArrayList;
import java.util.Arrays;

import launcher.ResultLauncher;

/**
 * The colour grid of the editor: the user's colours (newest first), then the default ones, then an
 * add tile. A tap selects a colour and hands it to clickHandler; a long press on a user colour
 * edits it, the add tile makes a new one (both in AddColorActivity, through launcher).
 */
public final class ColorGridAdapter extends RecyclerView.Adapter {
    private static final int TYPE_COLOR = 1;
    private static final int TYPE_ADD = 2;

    public final MobileEditActivity activity;
    public final ArrayList<ColorPref> items = new ArrayList<>();
    public final boolean transparencySupport;
    public ColorPref selectedPref;
    public ResultLauncher launcher;
    public int[] colorTypes;
    public TypedDispatcher clickHandler;

    public ColorGridAdapter(MobileEditActivity activity, ArrayList<ColorPref> userPrefs, ArrayList<ColorPref> defaultPrefs,
                            ColorPref selected, boolean transparencySupport) {
        this.activity = activity;
        this.items.addAll(userPrefs);
        this.items.addAll(defaultPrefs);
        this.selectedPref = selected;
        this.transparencySupport = transparencySupport;
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_COLOR : TYPE_ADD;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Square cells: as tall as the column is wide.
        FrameLayout cell = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(widthSpec, widthSpec);
            }
        };
        int pad = (int) com.bumptech.glide.c_2.f(6.0f);
        cell.setPadding(pad, pad, pad, pad);
        View swatch = viewType == TYPE_ADD ? new TextView(context) : new View(context);
        if (viewType == TYPE_ADD) {
            TextView plus = (TextView) swatch;
            plus.setText("+");
            plus.setTextSize(24);
            plus.setTextColor(Color.WHITE);
            plus.setGravity(Gravity.CENTER);
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setStroke((int) com.bumptech.glide.c_2.f(1.5f), Color.GRAY);
            plus.setBackground(ring);
        }
        cell.addView(swatch, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ItemViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View cell = holder.itemView;
        View swatch = ((ViewGroup) cell).getChildAt(0);
        if (getItemViewType(position) == TYPE_ADD) {
            cell.setOnClickListener(v -> edit(null, 0, 1));
            return;
        }
        ColorPref pref = items.get(position);
        GradientDrawable shape = pref.getType() == 4 && pref.getColors() != null
                ? new GradientDrawable(pref.getDirection(), pref.getColors())
                : new GradientDrawable();
        if (pref.getType() != 4 || pref.getColors() == null) {
            shape.setColor(pref.getColor());
        }
        shape.setShape(GradientDrawable.OVAL);
        // The selected colour gets a white ring, the others a faint one so dark colours stay visible.
        boolean selected = pref.equals(selectedPref);
        shape.setStroke((int) com.bumptech.glide.c_2.f(selected ? 3.0f : 1.0f), selected ? Color.WHITE : 0x33FFFFFF);
        swatch.setBackground(shape);
        cell.setOnClickListener(v -> select(holder.getAdapterPosition()));
        cell.setOnLongClickListener(pref.isUser ? v -> {
            edit(items.get(holder.getAdapterPosition()), holder.getAdapterPosition(), 2);
            return true;
        } : null);
    }

    private void select(int position) {
        int previous = items.indexOf(selectedPref);
        selectedPref = items.get(position);
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
        if (clickHandler != null) {
            clickHandler.onColorPicked(selectedPref);
        }
    }

    /** Opens AddColorActivity: action 1 makes a new colour, 2 edits (or deletes) the one at position. */
    private void edit(ColorPref pref, int position, int action) {
        int[] types = colorTypes;
        // The editor turned the transparency type (3) into 1 for the lookup; the picker needs it back.
        if (transparencySupport && types != null) {
            types = Arrays.copyOf(types, types.length + 1);
            types[types.length - 1] = 3;
        }
        Intent intent = new Intent(activity, AddColorActivity.class)
                .putExtra("action", action)
                .putExtra("position", position)
                .putExtra("colorTypes", types);
        if (pref != null) {
            intent.putExtra("colorPref", pref);
        }
        launcher.launch(intent);
    }
}
