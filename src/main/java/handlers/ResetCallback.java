/*
 * A FallbackCallback created with the argument 0; it adds no behaviour of its own.
 */
package handlers;

import callbacks.FallbackCallback;

/**
 * Installed by WatchFaceRenderer.reset: the face is detached and its requests are dropped.
 */
public class ResetCallback extends FallbackCallback {
    public ResetCallback() {
        super(0);
    }
}
