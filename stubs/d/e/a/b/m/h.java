// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b.m;

/** How an image is scaled into its target. */
public enum h {
    CROP
}
