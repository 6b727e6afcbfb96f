// Stand-in for a Google Mobile Ads internal ad loader (as the app calls it): holds its ad view.
package ads;

public class AdLoaderHolder {
    public AdViewHolder viewHolder = new AdViewHolder();
}
