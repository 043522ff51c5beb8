// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b.q;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import d.e.a.b.m.e_2;
import d.e.a.b.m.h;

/** A load target without a view: the URI, its size and scale type. */
public class a extends NonViewAware {
    public final e_2 b;

    public a(String imageUri, e_2 imageSize, h scaleType) {
        super(imageUri, imageSize, ViewScaleType.valueOf(scaleType.name()));
        this.b = imageSize;
    }

    /** The target's id: the URI's hash code. */
    public int a() {
        return getId();
    }
}
