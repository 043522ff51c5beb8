// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.concurrent.locks.ReentrantLock;

/** One load: what to load, where, and whom to tell. */
public class h {
    final String uri;
    final ImageAware imageAware;
    final ImageSize targetSize;
    final c_2 options;
    final ImageLoadingListener listener;
    final ReentrantLock lock;

    public h(String uri, ImageAware imageAware, ImageSize targetSize, String memoryCacheKey, c_2 options,
             ImageLoadingListener listener, Object progressListener, ReentrantLock lock) {
        this.uri = uri;
        this.imageAware = imageAware;
        this.targetSize = targetSize;
        this.options = options;
        this.listener = listener;
        this.lock = lock;
    }

    /** Ends the load and tells the listener, through the handler where there is one. */
    void deliver(g engine, Handler handler, Bitmap bitmap) {
        engine.e.remove(imageAware.getId());
        Runnable tell = () -> {
            if (bitmap != null) {
                listener.onLoadingComplete(uri, null, bitmap);
            } else {
                listener.onLoadingFailed(uri, null, new FailReason(FailReason.FailType.UNKNOWN, null));
            }
        };
        if (handler == null) {
            tell.run();
        } else {
            handler.post(tell);
        }
    }
}
