// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b;

import android.os.Handler;
import android.os.Looper;

/** The image loader: one per process, configured once. */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    public volatile e_2 a;
    public g b;

    public static d_2 b() {
        return INSTANCE;
    }

    /** Where results are delivered: the calling thread for synchronous loads, else the main thread. */
    public static Handler a(c_2 options) {
        return options.s ? null : new Handler(Looper.getMainLooper());
    }
}
