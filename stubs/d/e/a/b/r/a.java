// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b.r;

import android.graphics.Bitmap;
import android.view.View;

import d.e.a.b.m.b_2;

/** Told how a load ends; each method does nothing unless overridden. */
public class a {
    /** The image was loaded. */
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    /** The load failed. */
    public void b(String imageUri, View view, b_2 failReason) {
    }

    /** The load was cancelled. */
    public void c(String imageUri, View view) {
    }
}
