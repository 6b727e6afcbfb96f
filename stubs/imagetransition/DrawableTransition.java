// Stand-in for Glide's DrawableTransitionOptions (as the app calls it): how a loaded image appears.
package imagetransition;

import shared.PayloadHolder;

public class DrawableTransition {
    /** The cross-fade factory (kind 12); null shows the image at once. */
    public PayloadHolder factory;
}
