// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.c;

import android.util.Log;

import com.nostra13.universalimageloader.utils.L;

/** The image loader's log. */
public class c_2 {
    public static void a(String message, Object... args) {
        L.d(message, args);
    }

    public static void c(int priority, Throwable throwable, String message, Object... args) {
        if (priority >= Log.ERROR) {
            L.e(throwable, message, args);
        } else {
            L.w(message, args);
        }
    }
}
