/*
 * A Runnable that triggers the wallpaper screen's refresh each time it runs, so the refresh can be
 * passed wherever a Runnable is expected.
 */
package app.wallpaper.ui;

import com.solvivex.latestdps.Activity.WallpaperActivity;

public class WallpaperRefreshRunnable implements Runnable {

    public final WallpaperActivity activity;

    public WallpaperRefreshRunnable(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshWallpapers();
    }
}
