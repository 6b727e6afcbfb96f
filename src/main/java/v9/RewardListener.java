/*
 * Handles the earned-reward callback of a rewarded ad. Only kind 5 acts, by clearing pendingAd on
 * an AdManager owner; every other kind leaves everything unchanged.
 */
package v9;

import ads.AdManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Reward listener of a rewarded ad (kind 5: the saved-faces screen's ad; the pending offer is used up). */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final Object owner;
    public final Object callback;
    public final boolean flag;

    public RewardListener(int kind, Object owner, Object callback, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public void onUserEarnedReward(Object rewardItem) {
        // For kind 5, owner must be an AdManager or the cast throws ClassCastException.
        if (kind == 5) ((AdManager) owner).pendingAd = null;
    }
}
