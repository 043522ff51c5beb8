// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.c;

import d.e.a.b.m.e_2;

public class a {
    /** The largest size a bitmap is decoded to. */
    public static final e_2 a = new e_2(2048, 2048);
}
