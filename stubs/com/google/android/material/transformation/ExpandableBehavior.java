// Stand-in for Material's ExpandableBehavior: follows an expandable dependency's state (a_3) and reacts in s() when it changes.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    public static final int STATE_UNINITIALIZED = 0;

    /** The current state. */
    public int a_3 = STATE_UNINITIALIZED;

    /** onExpandedStateChange. */
    public abstract boolean s(View dependency, View child, boolean expanded, boolean animated);
}
