// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b.n;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

/** Decodes images to the target size. */
public class a extends BaseImageDecoder {
    public a(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
