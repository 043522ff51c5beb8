/*
 * Holds a wallpaper's name, url and tags; the empty constructor leaves all three null.
 */
package app.model;

public class WallpaperInfo {
    public String name, url, tags;

    public WallpaperInfo() {
    }

    public WallpaperInfo(String wallpaperName, String wallapaperUrl, String tags) {
        this.name = wallpaperName;
        this.url = wallapaperUrl;
        this.tags = tags;
    }
}
