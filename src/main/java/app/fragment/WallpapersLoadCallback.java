/*
 * Rebuilds the fragment's shared wallpapers list from the children of the watched node each time
 * the data changes, then notifies the adapter once. It stops the refresh spinner in every case:
 * when data arrives, when the node does not exist, and when the read is cancelled.
 */
package app.fragment;

import app.model.WallpaperItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;

public class WallpapersLoadCallback implements ValueEventListener {
    public final HomeFragment fragment;

    public WallpapersLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Called before the exists check, so a missing node also stops the spinner.
        fragment.setRefreshing(false);
        if (dataSnapshot.exists()) {
            // The node's children replace what an earlier call added.
            fragment.wallpapers.clear();
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                int id = snapshot.child("id").getValue(int.class);
                String wallImage = snapshot.child("wallpaperImage").getValue(String.class);
                String wallName = snapshot.child("wallpaperName").getValue(String.class);
                String wallCategory = snapshot.child("wallpaperCategory").getValue(String.class);
                String wallColors = snapshot.child("wallpaperColors").getValue(String.class);
                int wallViews = snapshot.child("wallpaperViews").getValue(int.class);
                int wallDownloads = snapshot.child("wallpaperDownloads").getValue(int.class);
                int wallSets = snapshot.child("wallpaperSets").getValue(int.class);
                // The child's database key becomes keyname, which is also stored as column 9 of a
                // favorite.
                String keyName = snapshot.getKey();

                WallpaperItem wallpaper = new WallpaperItem(id, wallImage, wallName, wallCategory, wallColors, wallViews, wallDownloads, wallSets, keyName);
                // Each item goes to the front and the whole list is shuffled after every insert,
                // so the final order is random. For example, three children give three items in a
                // different order on each change.
                fragment.wallpapers.add(HomeFragment.ZERO_INDEX, wallpaper);
                Collections.shuffle(fragment.wallpapers);
            }
            fragment.wallpaperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A cancelled read leaves the list as it is and stops the spinner.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
        fragment.setRefreshing(false);
    }
}
