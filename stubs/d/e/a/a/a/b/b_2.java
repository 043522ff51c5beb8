// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

/** A disk cache without a size limit. */
public class b_2 extends UnlimitedDiskCache {
    public b_2(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
