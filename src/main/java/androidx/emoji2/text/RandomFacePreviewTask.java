/*
 * Picks a random design id from the first category of the factory's map and shows it in the
 * onboarding screen's live preview view.
 */
package androidx.emoji2.text;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.OnboardActivity;
import com.pelmetec.watchfaces.commons.data.FaceData;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;

import faces.FaceFactory;

/** Onboarding preview: shows a randomly picked face design in {@code live_face_view}. */
public final class RandomFacePreviewTask implements Runnable {
    public final OnboardActivity activity;

    public RandomFacePreviewTask(OnboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The first category lists every design id.
        int[] ids = FaceFactory.categories.values().iterator().next();
        // An empty first category leaves the preview unchanged, since nextInt would throw for a
        // bound of zero.
        if (ids.length == 0) return;
        // nextInt(n) returns 0 to n-1, so with 5 ids any of the indexes 0 to 4 can be picked.
        int faceId = ids[activity.random.nextInt(ids.length)];
        ((WatchFaceView) activity.findViewById(R.id.live_face_view)).setFaceData(new FaceData(faceId));
    }
}
