/*
 * Runs WallpaperFragment.setupRecyclerView on the saved view once posted after a refresh,
 * rebuilding the list, adapter and database listener.
 */
package app.fragment;

import android.view.View;

public class WallpaperReloadTask implements Runnable {

    public final WallpaperFragment fragment;
    public final View view;

    public WallpaperReloadTask(WallpaperFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        // This also adds the database listener again.
        fragment.setupRecyclerView(view);
    }
}
