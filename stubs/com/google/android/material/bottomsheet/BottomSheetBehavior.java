// Stand-in for Material's BottomSheetBehavior (as the app calls it): holds the sheet state.
package com.google.android.material.bottomsheet;

import drag.BottomSheetCallbackHolder;

public class BottomSheetBehavior {
    public BottomSheetCallbackHolder callback;
    public int state = 4;

    public void setState(int state) {
        // Only stores the value, where Material's setState also moves the sheet to that state.
        this.state = state;
    }
}
