/*
 * Calls WallpaperGridFragment.setupRecyclerView with its stored view when the refresh delay ends,
 * making a new list, adapter and sorting database listener.
 */
package app.fragment;

import android.view.View;

public class WallpaperRefreshTask implements Runnable {

    public final WallpaperGridFragment fragment;
    public final View view;

    public WallpaperRefreshTask(WallpaperGridFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        // This also adds a WallpaperLoadListener again.
        fragment.setupRecyclerView(view);
    }
}
