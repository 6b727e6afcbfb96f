/*
 * In mode 0 it takes the face list sent by the watch and builds the face grid. The host is a
 * FaceListCallback, and face is the live face. It finds the live face by id and falls back to the
 * first face, checks purchases through BillingManager, and installs a SavedFaceListAdapter. Other
 * modes take a chosen face, look up its position by faceId in the stored list, and mark it
 * selected in the MobileHomeActivity faces adapter.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FaceListActivity;
import com.pelmetec.watchfaces.activity.MobileHomeActivity;
import com.pelmetec.watchfaces.commons.data.FaceData;

import billing.BillingManager;
import billing.Callback;
import handlers.FaceClickHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class FaceSelectCallback extends Callback {
    public final int mode;
    public final Object host;
    /**
     * Holds a FaceData in mode 0 and an ArrayList<FaceData> in other modes, so the type is only
     * Serializable.
     */
    public final Serializable face;

    public FaceSelectCallback(Object host, Serializable face, int mode) {
        super();
        this.mode = mode;
        this.host = host;
        this.face = face;
    }

    @Override
    public final void onResult(Object value) {
        switch (this.mode) {
            case 0:
                @SuppressWarnings("unchecked")
                List<FaceData> faces = (List<FaceData>) value;
                FaceListActivity activity = (FaceListActivity) ((FaceListCallback) this.host).activity;
                RecyclerView facesGrid = (RecyclerView) activity.findViewById(R.id.faces_grid);
                FaceData selectedFace = (FaceData) this.face;

                // For example, a selected id of 42 and faces with ids [7, 42, 9] stop the loop at
                // index 1. currentFace becomes the live face object, not the list entry that
                // matches it.
                long selectedId = selectedFace.getId();
                int selectedIndex = 0;
                for (FaceData face : faces) {
                    if (selectedId == face.getId()) {
                        activity.currentFace = selectedFace;
                        break;
                    }
                    selectedIndex += 1;
                }
                // selectedIndex reaches faces.size() only when no id matched. For example, ids [7,
                // 9] and selected id 42 end at index 2, so the first face becomes current and
                // selected.
                if (faces.size() <= selectedIndex) {
                    activity.currentFace = faces.get(0);
                    selectedId = activity.currentFace.getId();
                    selectedIndex = 0;
                }
                FaceClickHandler clickHandler = new FaceClickHandler(this);
                // allOwned is true if the product "watch_faces_plus" is owned, or else the product
                // "watch_face_" plus rendererId; for example, rendererId "12" checks
                // "watch_face_12". It then sets hideStar.
                boolean allOwned = false;
                activity.purchaseManager.getClass();
                if (BillingManager.isProductOwned("watch_faces_plus")) {
                    allOwned = true;
                } else {
                    BillingManager billingManager = activity.purchaseManager;
                    String face2 = activity.rendererId;
                    StringBuilder sb = new StringBuilder("watch_face_");
                    sb.append(face2);
                    String s = sb.toString();
                    billingManager.getClass();
                    if (BillingManager.isProductOwned(s)) {
                        allOwned = true;
                    }
                }

                SavedFaceListAdapter faceAdapter = new SavedFaceListAdapter();
                faceAdapter.faces = new ArrayList<>();
                // The adapter gets its own copy of faces, so later changes to the received list do
                // not reach the grid.
                faceAdapter.faces = new ArrayList<>(faces);
                // This is the live face's id, or the first face's id after the fallback.
                faceAdapter.selectedId = selectedId;
                faceAdapter.hideStar = allOwned;
                activity.faceAdapter = faceAdapter;
                activity.faceAdapter.listener = clickHandler;

                facesGrid.setLayoutManager(new GridLayoutManager());
                facesGrid.setAdapter(activity.faceAdapter);
                // Scrolls to the selected face, then updatePreview runs once currentFace has been
                // settled above.
                facesGrid.scrollToPosition(selectedIndex);
                activity.updatePreview();
                break;
            default:
                // This branch matches on getFaceId, not getId. selectPos counts the entries before
                // the first face with that faceId.
                long idSelected = ((FaceData) value).getFaceId();
                int selectPos = 0;
                for (FaceData fd: ((ArrayList<FaceData>)this.face)) {
                    if (idSelected == fd.getFaceId()) {
                        break;
                    } else {
                        selectPos += 1;
                    }
                }
                FaceListAdapter tabs = ((MobileHomeActivity) this.host).facesAdapter;
                // selectedId is set before notifyItemChanged, so the rebound item reads the new
                // selection. Only that one position is notified.
                tabs.selectedId = idSelected;
                tabs.notifyItemChanged(selectPos);
                break;
        }
    }
}
