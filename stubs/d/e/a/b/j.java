// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Loads an image (download, decode, caches) and delivers it. */
public class j implements Runnable {
    final g engine;
    final h info;
    final Handler handler;

    public j(g engine, h info, Handler handler) {
        this.engine = engine;
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap bitmap;
        info.lock.lock();
        try {
            bitmap = ImageLoader.getInstance().loadImageSync(info.uri, info.targetSize, info.options.real);
        } finally {
            info.lock.unlock();
        }
        info.deliver(engine, handler, bitmap);
    }
}
