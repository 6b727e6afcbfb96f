// Stand-in for Glide's DrawableTransitionOptions (as the app calls it): the transition a request shows its image with.
package imagetransition;

public class ImageTransitionOptions {
    /** A com.bumptech.glide.request.transition.TransitionFactory; without one the image appears at once. */
    public Object transitionFactory;
}
