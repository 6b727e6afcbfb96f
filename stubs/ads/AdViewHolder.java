// Stand-in for a Google Mobile Ads internal ad view (as the app calls it): holds its ad request and load listener.
package ads;

public class AdViewHolder {
    public AdLoadListener loadListener;
    /** The ad request to load. */
    public Object request;
}
