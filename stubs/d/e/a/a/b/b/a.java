// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.a.b.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/** A memory cache of at most this many bytes, least recently used out first. */
public class a extends LruMemoryCache {
    public a(int maxSize) {
        super(maxSize);
    }

    /** The cached bitmap under this key, or null. */
    public Bitmap a(String key) {
        return get(key);
    }
}
