// Stand-in for Material's BottomSheetBehavior (as the app calls it): holds the sheet state.
package com.google.android.material.bottomsheet;

import drag.BottomSheetCallbackHolder;

public class BottomSheetBehavior {
    public BottomSheetCallbackHolder O;
    public int N = 4;

    public void D(int state) {
        N = state;
    }
}
