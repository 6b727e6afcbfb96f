package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.WffListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import start.AppStart;

/** The WFF list shows the catalogue server's groups as tabs and the chosen group's faces in the grid. */
@RunWith(RobolectricTestRunner.class)
public class WffListTest {
    @Test
    public void listsTheChosenGroupsFaces() throws Exception {
        AppStart.startStandIns();
        online();
        Activity activity = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), WffListActivity.class));
        TabLayout tabs = activity.findViewById(R.id.group_tabs);
        RecyclerView grid = activity.findViewById(R.id.mwf_grid);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        // stubs/catalogue/data/wff/groups: "analog" has two faces, "digital" three; the footer is one more row.
        assertEquals(3, grid.getAdapter().getItemCount());
        tabs.selectTab(tabs.g(1));
        AppStart.settle();
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    /** Robolectric's active network has no INTERNET capability; a phone on Wi-Fi has. */
    static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
