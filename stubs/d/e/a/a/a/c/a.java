// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.a.a.c;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/** Names cached files by the hash code of their URI. */
public class a extends HashCodeFileNameGenerator {
}
