package app.fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.Category;

import java.util.Iterator;

/**
 * Loads every child of the categories node into the fragment's list.
 */
public class CategoryListener implements ValueEventListener {
    public final CategoryFragment fragment;

    public CategoryListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // set the refreshing to false
        fragment.setRefreshState(false);
        // check if we have data in our firebase db
        if (snapshot.exists()) {
            // we have data, get the data; it replaces what an earlier call added
            fragment.categories.clear();
            Iterable<DataSnapshot> data = snapshot.getChildren();
            // The node's key is used as the category name, beside its desc and thumbnail fields.
            Iterator<DataSnapshot> iterator = data.iterator();
            //loop over the items, each one is put on top of the list
            while (iterator.hasNext()) {
                //obtain the current item in the iterator
                DataSnapshot nodeSnapshot = iterator.next();
                //Extract the data from the node snapshot
                String key = nodeSnapshot.getKey();
                String desc = nodeSnapshot.child("desc").getValue(String.class);
                String thumbnail = nodeSnapshot.child("thumbnail").getValue(String.class);
                //put it in the object instance
                Category category = new Category(key, desc, thumbnail);
                //add it to the list
                fragment.categories.add(0, category);
            }
            // Only notifies when data exists. An empty snapshot leaves the list untouched.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        fragment.setRefreshState(false);
    }
}
