// Stand-in for Glide's BitmapPool: hands out bitmaps of a size and config (a new one when none is pooled) and takes them back.
package pool;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class BitmapPool {
    private final ArrayList<Bitmap> pooled = new ArrayList<>();

    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        for (int i = 0; i < this.pooled.size(); i++) {
            Bitmap b = this.pooled.get(i);
            if (b.getWidth() == width && b.getHeight() == height && b.getConfig() == config) {
                this.pooled.remove(i);
                b.eraseColor(0);
                return b;
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Unlike Glide's LruBitmapPool, this list has no size limit, and bitmaps it turns away are
     * ignored, not recycled.
     */
    public synchronized void put(Bitmap bitmap) {
        if (bitmap != null && bitmap.isMutable() && !bitmap.isRecycled()) {
            this.pooled.add(bitmap);
        }
    }
}
