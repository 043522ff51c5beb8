// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b.m;

/** The order in which queued loads run. */
public enum g {
    FIFO
}
