/*
 * Pairs a slot's fractional bounds with its property group, and both are fixed once the region is
 * built.
 */
package app.regions;

import android.graphics.RectF;

import app.adapter.TypedDispatcher;

/**
 * One slot of a face layout: its bounds as fractions of the face (0..1 each side) and the map of
 * the properties that the slot takes.
 */
public final class TouchRegion {
    /**
     * Fractions of the face, not pixels, so the same region fits any face size once scaled.
     */
    public final RectF bounds;
    public final TypedDispatcher propGroup;

    public TouchRegion(RectF bounds, TypedDispatcher propGroup) {
        this.bounds = bounds;
        this.propGroup = propGroup;
    }
}
