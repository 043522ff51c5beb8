// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.locks.ReentrantLock;

/** One load: what to load, where, and whom to tell. */
public class h {
    final String uri;
    final d.e.a.b.q.a imageAware;
    final d.e.a.b.m.e_2 targetSize;
    final c_2 options;
    final d.e.a.b.r.a listener;
    final ReentrantLock lock;

    public h(String uri, d.e.a.b.q.a imageAware, d.e.a.b.m.e_2 targetSize, String memoryCacheKey, c_2 options,
             d.e.a.b.r.a listener, Object progressListener, ReentrantLock lock) {
        this.uri = uri;
        this.imageAware = imageAware;
        this.targetSize = targetSize;
        this.options = options;
        this.listener = listener;
        this.lock = lock;
    }

    /** Ends the load and tells the listener, through the handler where there is one. */
    void deliver(g engine, Handler handler, Bitmap bitmap) {
        engine.e.remove(imageAware.a());
        Runnable tell = () -> {
            if (bitmap != null) {
                listener.a(uri, null, bitmap);
            } else {
                listener.b(uri, null, new d.e.a.b.m.b_2());
            }
        };
        if (handler == null) {
            tell.run();
        } else {
            handler.post(tell);
        }
    }
}
