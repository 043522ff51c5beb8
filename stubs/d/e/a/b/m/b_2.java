// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b.m;

/** Why a load failed. */
public class b_2 {
}
