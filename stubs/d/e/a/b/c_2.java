// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b;

import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/** Display options: the builder's defaults load asynchronously, without placeholders or post-processing. */
public class c_2 {
    /** Placeholder resource while loading. */
    public int a;
    /** Placeholder resource for an empty URI. */
    public int b;
    /** Placeholder while loading. */
    public Drawable d_4;
    /** Placeholder for an empty URI. */
    public Drawable e;
    /** Post-processor of a loaded bitmap. */
    public BitmapProcessor p;
    /** Shows a bitmap in its target. */
    public BitmapDisplayer q;
    /** Load on the calling thread. */
    public boolean s;
    public final DisplayImageOptions real;

    public c_2(b_2 builder, Object unused) {
        real = builder.real.build();
        p = real.getPostProcessor();
        q = real.getDisplayer();
    }

    public static class b_2 {
        final DisplayImageOptions.Builder real = new DisplayImageOptions.Builder();
    }
}
