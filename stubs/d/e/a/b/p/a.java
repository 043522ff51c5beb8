// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b.p;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/** Opens images by URI: files, content, assets, drawables and the network. */
public class a extends BaseImageDownloader {
    public a(Context context) {
        super(context);
    }
}
