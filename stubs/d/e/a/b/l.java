// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b;

import android.graphics.Bitmap;
import android.os.Handler;

/** Post-processes a bitmap from the memory cache and delivers it. */
public class l implements Runnable {
    final g engine;
    final Bitmap bitmap;
    final h info;
    final Handler handler;

    public l(g engine, Bitmap bitmap, h info, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void run() {
        info.deliver(engine, handler, info.options.p.process(bitmap));
    }
}
