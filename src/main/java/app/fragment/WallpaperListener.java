package app.fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.WallpaperItem;

import java.util.Iterator;

/**
 * Builds Wallpaper objects from each child of the HDWallpaper node.
 */
public class WallpaperListener implements ValueEventListener {
    public final WallpaperFragment fragment;

    public WallpaperListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The spinner is stopped before checking whether data exists.
        fragment.setRefreshState(false);
        // check if we have data in our firebase db
        if (snapshot.exists()) {
            // we have data, get the data; it replaces what an earlier call added
            fragment.wallpapers.clear();
            Iterable<DataSnapshot> data = snapshot.getChildren();
            Iterator<DataSnapshot> iterator = data.iterator();
            //loop over the items, each one is put on top of the list
            while (iterator.hasNext()) {
                //obtain the current item in the iterator
                DataSnapshot nodeSnapshot = iterator.next();
                //Extract the data from the node snapshot
                int id = nodeSnapshot.child("id").getValue(int.class);
                String image = nodeSnapshot.child("wallpaperImage").getValue(String.class);
                String name = nodeSnapshot.child("wallpaperName").getValue(String.class);
                String category = nodeSnapshot.child("wallpaperCategory").getValue(String.class);
                String colors = nodeSnapshot.child("wallpaperColors").getValue(String.class);
                int views = nodeSnapshot.child("wallpaperViews").getValue(int.class);
                int downloads = nodeSnapshot.child("wallpaperDownloads").getValue(int.class);
                int sets = nodeSnapshot.child("wallpaperSets").getValue(int.class);
                // The node key is kept alongside the id field.
                String key = nodeSnapshot.getKey();
                //put it in the object instance
                WallpaperItem wallpaper = new WallpaperItem( id, image, name, category, colors, views, downloads, sets, key);
                //add it to the list
                fragment.wallpapers.add(0, wallpaper);
            }
            // No notify happens when the node is empty.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        fragment.setRefreshState(false);
    }
}
