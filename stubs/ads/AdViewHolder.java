// Stand-in for a Google Mobile Ads internal ad view (as the app calls it): holds its load listener.
package ads;

public class AdViewHolder {
    public AdLoadListener loadListener;
}
