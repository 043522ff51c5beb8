package app.fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.WallpaperItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Appends each child to the fragment's list and keeps the list sorted by id, descending.
 */
public class WallpaperLoadListener implements ValueEventListener {
    public final WallpaperGridFragment fragment;

    public WallpaperLoadListener(WallpaperGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The spinner stops even if no data exists.
        fragment.setRefreshState(false);
        // check if we have data in our firebase db
        if (snapshot.exists()) {
            // we have data, get the data; it replaces what an earlier call added
            fragment.wallpapers.clear();
            Iterable<DataSnapshot> data = snapshot.getChildren();
            Iterator<DataSnapshot> iterator = data.iterator();
            //loop over the items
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
                //put it in the object instance
                String key = nodeSnapshot.getKey();
                // The node key is stored as the last argument.
                WallpaperItem wallpaper = new WallpaperItem(id,image, name, category, colors, views, downloads, sets, key);
                //add it to the list

                fragment.wallpapers.add(wallpaper);
                // Sorting by id, highest first
                try {
                    // The whole list is resorted after each add. For n items that is n sorts per
                    // callback.
                    Collections.sort(fragment.wallpapers, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            WallpaperItem p1 = (WallpaperItem) o1;
                            WallpaperItem p2 = (WallpaperItem) o2;

                            // Compares p2 with p1 to sort in descending order. For ids 3, 7 and 5
                            // the result is 7, 5, 3.
                            return Integer.compare(Integer.parseInt(String.valueOf(p2.id)), Integer.parseInt(String.valueOf(p1.id)));
                        }
                    });
                } catch (Exception e) {
                    // A failure while sorting is swallowed, and the list keeps whatever order it
                    // has.
                    e.getStackTrace();
                }
            }
            // The adapter is notified once, after all items are added.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        fragment.setRefreshState(false);
    }
}
