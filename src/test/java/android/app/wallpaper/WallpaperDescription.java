package android.app.wallpaper;

/**
 * Test helper: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in a method
 * signature, so on SDK 35 the class must exist for WallpaperManager to load at all.
 */
public final class WallpaperDescription {
}
