/*
 * Hosts one WatchFaceRenderer at a time and paints it on a black canvas, clipped to an oval on
 * round screens. setFaceData swaps the renderer, resetting the old one and cancelling any pending
 * redraw. From then on, each onDraw books the next invalidate according to mode, and setMode and
 * onReady restart that loop. The renderer's layout supplies the slot rectangles used both for
 * drawing provider icons and for hit-testing taps, so icons and touch areas always agree.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.c_2;
import com.pelmetec.watchfaces.commons.data.FaceData;

import app.adapter.WrapperAdapter;
import faces.FaceFactory;
import faces.PreviewCallback;
import faces.WatchFaceRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the renderer of its FaceData and redraws it at the rate the renderer asks for
 * (PreviewCallback.setMode: 0 every frame, 1 every second, 2 every minute, 3 stopped); a host
 * callback given to setFaceData drives the redraws instead. Slots in complicationInfos show their
 * provider's icon; with compTouchListener set as touch listener, a tap inside one of them is
 * reported to the OnCompTapListener.
 */
public class WatchFaceView extends View implements PreviewCallback {
    /**
     * Keyed by slot id. Only slots present here get an icon, and only they react to taps.
     */
    public final HashMap<Integer, ComplicationProviderInfo> complicationInfos = new HashMap<>();
    /**
     * Built once, so the same listener object can be attached and removed; it does nothing until
     * it is set on a view.
     */
    public final View.OnTouchListener compTouchListener = (view, event) -> onCompTouch(event);
    private WatchFaceRenderer renderer;
    private OnCompTapListener compTapListener;
    private boolean screenRound;
    /**
     * Starts at 3, so nothing is rescheduled until a renderer or a caller sets another mode.
     */
    private int mode = 3;
    private final Rect bounds = new Rect();
    private final Path clip = new Path();
    /**
     * Posted with postDelayed from onDraw. Removing it before each post keeps at most one redraw
     * pending.
     */
    private final Runnable tick = this::invalidate;

    /** Receives the slot id of a tapped complication. */
    public interface OnCompTapListener {
        void onCompTap(int slotId);
    }

    public WatchFaceView(Context context) {
        this(context, null);
    }

    public WatchFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFaceData(FaceData faceData) {
        setFaceData(faceData, this);
    }

    /** Builds the face's renderer reporting to callback (this view, or a host that redraws it). */
    public void setFaceData(FaceData faceData, PreviewCallback callback) {
        // The old renderer is reset before it is dropped, so its animations stop reporting to this
        // view.
        if (renderer != null) {
            renderer.reset();
        }
        removeCallbacks(tick);
        // -1 falls to the default case of delayMs, so no redraw loop runs while a host callback
        // drives this view. Only the callback == this branch below starts one.
        mode = -1;
        renderer = faceData == null ? null : FaceFactory.createFace(faceData.getFaceId(), getContext(),
                faceData.getPreference(), faceData.getComplicationPrefs(), callback);
        if (renderer != null) {
            // Before the first layout the width is 0; onSizeChanged passes the size later.
            if (getWidth() > 0) {
                renderer.setScreenSize(getWidth(), getHeight());
            }
            if (callback == this) {
                setMode(renderer.activeMode);
            }
        }
        invalidate();
    }

    public WatchFaceRenderer getRenderer() {
        return renderer;
    }

    public void setScreenRound(boolean screenRound) {
        this.screenRound = screenRound;
        invalidate();
    }

    public void setOnCompTapListener(OnCompTapListener listener) {
        this.compTapListener = listener;
    }

    @Override
    public void onReady() {
        invalidate();
    }

    @Override
    public void setMode(int mode) {
        // Cancelling the pending tick and invalidating makes the new rate apply from the next
        // draw. Mode 3 stops the loop because delayMs returns 0 for it.
        this.mode = mode;
        removeCallbacks(tick);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (renderer != null && w > 0 && h > 0) {
            renderer.setScreenSize(w, h);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so nothing is posted to a detached view.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        canvas.save();
        // Everything drawn between save and restore, the black fill included, is clipped to the
        // oval inscribed in the view.
        if (screenRound) {
            clip.reset();
            clip.addOval(new RectF(0, 0, getWidth(), getHeight()), Path.Direction.CW);
            canvas.clipPath(clip);
        }
        canvas.drawColor(0xFF000000);
        bounds.set(0, 0, getWidth(), getHeight());
        renderer.draw(canvas, bounds);
        if (!complicationInfos.isEmpty()) {
            drawSlotIcons(canvas);
        }
        canvas.restore();
        // Each frame books the next one, so the loop lasts only as long as frames are drawn.
        long delay = delayMs();
        if (delay > 0) {
            removeCallbacks(tick);
            postDelayed(tick, delay);
        }
    }

    private long delayMs() {
        switch (mode) {
            case 0:
                // A rate that is not positive falls back to 60, giving 1000 / 60, truncated to 16
                // ms.
                float rate = c_2.refreshRate(getContext());
                return (long) (1000f / (rate > 0 ? rate : 60f));
            case 1:
                // Waits for the next whole second: 250 ms past a second gives 750.
                return 1000 - System.currentTimeMillis() % 1000;
            case 2:
                // The same for the next whole minute: 12.5 s into a minute gives 47500 ms.
                return 60000 - System.currentTimeMillis() % 60000;
            default:
                return 0;
        }
    }

    private void drawSlotIcons(Canvas canvas) {
        // The layout's scaled bounds are the same rectangles onCompTouch tests, so icons sit where
        // taps land.
        WrapperAdapter layout = renderer.createLayout();
        for (Map.Entry<Integer, ComplicationProviderInfo> entry : complicationInfos.entrySet()) {
            RectF slot = layout.getScaledBounds(entry.getKey(), getWidth(), getHeight());
            // A slot unknown to the layout, or a provider without an icon, draws nothing.
            Drawable icon = slot == null || entry.getValue().providerIcon == null ? null
                    : entry.getValue().providerIcon.loadDrawable(getContext());
            if (icon != null) {
                // The icon is a centred square 60 % of the shorter slot side. A 100 by 80 slot
                // gives a 48-pixel icon spanning 24 pixels each way from the centre.
                float size = Math.min(slot.width(), slot.height()) * 0.6f;
                icon.setBounds((int) (slot.centerX() - size / 2), (int) (slot.centerY() - size / 2),
                        (int) (slot.centerX() + size / 2), (int) (slot.centerY() + size / 2));
                icon.draw(canvas);
            }
        }
    }

    private boolean onCompTouch(MotionEvent event) {
        // Before the release, only ACTION_DOWN with a renderer is consumed. Android delivers the
        // matching ACTION_UP only to a listener that claimed the down event, and every other event
        // that is not an UP returns false.
        if (renderer == null || event.getAction() != MotionEvent.ACTION_UP) {
            return renderer != null && event.getAction() == MotionEvent.ACTION_DOWN;
        }
        WrapperAdapter layout = renderer.createLayout();
        // The first slot in key order that contains the point and has an entry in
        // complicationInfos wins. The tap is consumed even when no listener is set.
        for (int slotId : layout.getKeys()) {
            RectF slot = layout.getScaledBounds(slotId, getWidth(), getHeight());
            if (slot != null && complicationInfos.containsKey(slotId) && slot.contains(event.getX(), event.getY())) {
                if (compTapListener != null) {
                    compTapListener.onCompTap(slotId);
                }
                return true;
            }
        }
        return false;
    }
}
