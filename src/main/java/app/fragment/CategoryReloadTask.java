/*
 * Runs CategoryFragment.setupRecyclerView on the view it was given once a pull-to-refresh delay
 * ends, rebuilding the list, adapter and database listener.
 */
package app.fragment;

import android.view.View;

public class CategoryReloadTask implements Runnable {

    public final CategoryFragment fragment;
    public final View view;

    public CategoryReloadTask(CategoryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        // This also registers the database listener again.
        fragment.setupRecyclerView(view);
    }
}
