// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (as the app calls it): settles a sheet to a state.
package sheets;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetHolder {
    public boolean posted;
    public BottomSheetBehavior sheet;
    public int state;

    public void applyState(int state) {
        this.state = state;
        sheet.setState(state);
    }
}
