/*
 * Firebase listener that fills a wallpaper screen's lists from a database snapshot. On each data
 * change it ends the loading state, rebuilds the full list from the node's children, copies the
 * items whose category equals the query into the filtered list, and tells the adapter to redraw. A
 * cancelled read only ends the loading state and leaves both lists as they were.
 */
package app.wallpaper.ui;

import app.model.WallpaperItem;

import com.solvivex.latestdps.Activity.WallpaperActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class WallpaperLoadCallback implements ValueEventListener {

    public final WallpaperActivity activity;
    /**
     * Category name that each wallpaper's category must equal exactly to enter the filtered list.
     */
    public final String query;

    public WallpaperLoadCallback(WallpaperActivity activity, final String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        //Set the loading state to false
        activity.setLoading(false);
        //Only read when the snapshot has data
        if (dataSnapshot.exists()) {
            // The node's children replace what an earlier call added.
            activity.allWallpapers.clear();
            // The filtered list is cleared as well, so it holds only matches from this snapshot
            // rather than piling up across loads.
            activity.filteredWallpapers.clear();
            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                int wallpaperId = ds.child("id").getValue(int.class);
                String wallpaperImage = ds.child("wallpaperImage").getValue(String.class);
                String wallpaperName = ds.child("wallpaperName").getValue(String.class);
                String wallpaperCategory = ds.child("wallpaperCategory").getValue(String.class);
                String wallpaperColors = ds.child("wallpaperColors").getValue(String.class);
                int wallpaperViews = ds.child("wallpaperViews").getValue(int.class);
                int wallpaperDownloads = ds.child("wallpaperDownloads").getValue(int.class);
                int wallpaperSets = ds.child("wallpaperSets").getValue(int.class);
                // The child's own key, not a stored field, becomes the collection name.
                String collectionName = ds.getKey();
                WallpaperItem wallpaper = new WallpaperItem(wallpaperId,
                        wallpaperImage,
                        wallpaperName,
                        wallpaperCategory,
                        wallpaperColors,
                        wallpaperViews,
                        wallpaperDownloads,
                        wallpaperSets,
                        collectionName);
                // Inserting at index 0 reverses read order: children read as a, b, c end up as c,
                // b, a.
                activity.allWallpapers.add(0, wallpaper);
            }
            // Every wallpaper of this load is compared with the category.
            for (int i = 0; i < activity.allWallpapers.size(); i++) {
                // Calling equals on category throws if that key is null; a null query simply
                // never matches.
                if (activity.allWallpapers.get(i).category.equals(query)) {
                    // Matches keep the reversed order of the full list.
                    activity.filteredWallpapers.add(activity.allWallpapers.get(i));
                }
            }
            // This is reached only when the snapshot exists; a missing node leaves the previous
            // lists on screen.
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // Without this call, a failed or denied read would leave the screen stuck in its loading
        // state.
        activity.setLoading(false);
    }
}
