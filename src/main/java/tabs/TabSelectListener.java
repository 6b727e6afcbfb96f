/*
 * Reacts to a tab being selected, with kind picking the screen type the host is cast to. The
 * editor case only switches the current property. The legacy home builds a fresh face grid from
 * the category's ids and asks the watch for its live face. The V36 home asks the watch first and
 * lets OnboardCallback load the group, and the WFF case fetches the group's list from the
 * catalogue server. Loading views are shown here and handed on to the callbacks.
 */
package tabs;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FaceListAdapter;
import app.ui.FaceSelectCallback;
import app.ui.GridSpanLookup;
import app.ui.OnboardCallback;
import app.ui.WffListLoadCallback;

import com.google.android.material.tabs.TabLayout;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.MobileEditActivity;
import com.pelmetec.watchfaces.activity.MobileHomeActivity;
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;
import com.pelmetec.watchfaces.activity.WffListActivity;
import com.pelmetec.watchfaces.commons.data.FaceData;

import faces.FaceFactory;

import grouptabs.GroupTab;

import refs.ActivityRef;

import session.SessionProvider;

import java.util.ArrayList;

/**
 * Loads what a selected tab stands for. Kind 2: a property of the face editor; 3: a face category
 * of the legacy home; 4: a face group of the V36 home; 5: a group of the WFF list.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final Activity host;
    public final int kind;

    public TabSelectListener(Activity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(GroupTab tab) {
        // Any kind other than 2, 3 or 4 falls to the WFF list, so host must then be a
        // WffListActivity.
        switch (kind) {
            case 2: {
                MobileEditActivity activity = (MobileEditActivity) host;
                // In this case the tab's tag must be an Integer.
                activity.currentPropId = (Integer) tab.tag;
                activity.rebuildEditor();
                break;
            }
            case 3: {
                MobileHomeActivity activity = (MobileHomeActivity) host;
                ArrayList<FaceData> faces = new ArrayList<>();
                // Each face id of the category becomes a FaceData, in the category's order.
                for (int faceId : FaceFactory.categories.get(tab.tag)) {
                    faces.add(new FaceData(faceId));
                }
                // A new adapter and layout manager replace the old ones on every selection, so the
                // grid shows only the chosen category.
                activity.facesAdapter = new FaceListAdapter(faces, activity.billingManager);
                RecyclerView grid = activity.findViewById(R.id.faces_grid);
                GridLayoutManager layoutManager = new GridLayoutManager();
                layoutManager.setSpanSizeLookup(new GridSpanLookup(0, activity));
                grid.setLayoutManager(layoutManager);
                grid.setAdapter(activity.facesAdapter);
                // The live face on the watch is marked once it answers.
                if (activity.syncClient != null) {
                    activity.syncClient.send("/get_live_face", null, new FaceSelectCallback(activity, faces, 1));
                }
                break;
            }
            case 4: {
                MobileHomeActivityV36 activity = (MobileHomeActivityV36) host;
                // Without a stored watch the screen is on its way back to onboarding.
                if (activity.syncClient == null) break;
                View noInternet = activity.findViewById(R.id.no_internet_view);
                View loading = activity.findViewById(R.id.loading_lt);
                // Shown before the request goes out. The tag passes through String.valueOf and
                // then Integer.valueOf, so 7 and "7" both give group 7, and a non-numeric tag
                // throws.
                loading.setVisibility(View.VISIBLE);
                // The watch answers with its installed face; its wear version picks the faces.
                activity.syncClient.send("/get_live_face", null, new OnboardCallback(new ActivityRef(activity),
                        Integer.valueOf(String.valueOf(tab.tag)), noInternet, loading, 2));
                break;
            }
            default: {
                WffListActivity activity = (WffListActivity) host;
                View noInternet = activity.findViewById(R.id.no_internet_view);
                View loading = activity.findViewById(R.id.loading_lt);
                loading.setVisibility(View.VISIBLE);
                // instance is read here without calling init, so the catalogue API must already
                // have been built through init.
                SessionProvider.instance.getWffList(String.valueOf(tab.tag))
                        .enqueue(new WffListLoadCallback(this, noInternet, loading));
                break;
            }
        }
    }

    @Override
    public void onTabUnselected(GroupTab tab) {
    }

    /**
     * Reselecting does nothing, so tapping the current tab again does not reload it.
     */
    @Override
    public void onTabReselected(GroupTab tab) {
    }
}
