/*
 * One-shot pre-draw listener that brings an ExpandableBehavior in line with its child the first
 * time the view is about to draw.
 */
package ui.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandChild;

public final class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final ExpandChild child;
    public final int expandedComponentIdHint;
    public final View view;

    public ExpandOnPreDraw(ExpandableBehavior expandableBehavior, View view, int expandedComponentIdHint, ExpandChild expandChild) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expandedComponentIdHint = expandedComponentIdHint;
        this.child = expandChild;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself first, so it fires once whether or not the state check
        // passes.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // The change is applied only if currentState still equals the stored hint. It passes the
        // ExpandChild as the dependency, this view as the child, the child's current expanded
        // flag, and animated false.
        if (expandableBehavior.currentState == this.expandedComponentIdHint) {
            ExpandChild expandChild = this.child;
            expandableBehavior.onExpandedStateChange((View) expandChild, this.view, expandChild.isExpanded(), false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
