package app.listener;

/**
 * Told which position of a wallpaper grid was tapped.
 */
public interface WallpaperClickListener {
    void wallpaperOnClick(int position);
}
