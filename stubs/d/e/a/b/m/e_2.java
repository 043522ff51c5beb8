// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b.m;

import com.nostra13.universalimageloader.core.assist.ImageSize;

/** A width and height in pixels. */
public class e_2 extends ImageSize {
    public final int a;
    public final int b;

    public e_2(int width, int height) {
        super(width, height);
        this.a = width;
        this.b = height;
    }
}
