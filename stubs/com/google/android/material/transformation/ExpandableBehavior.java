// Stand-in for Material's ExpandableBehavior: follows an expandable dependency's state and reacts when it changes.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    public static final int STATE_UNINITIALIZED = 0;

    /** The current state. */
    public int currentState = STATE_UNINITIALIZED;

    public abstract boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated);
}
