/*
 * Shows wallpapers from the Firebase "HDWallpaper" node in a three-column grid that can be
 * filtered from a search box in the options menu. setupViews builds a fresh list and adapter and
 * registers a WallpapersLoadCallback, which fills the shared wallpapers list and notifies the
 * adapter. The listener is kept so that it can be removed on pull-to-refresh and in onDestroyView.
 * The spinner is turned on when the view is created and turned off by the callback.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.WallpaperAdapter;
import app.model.WallpaperItem;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solvivex.latestdps.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    public static final int ZERO_INDEX = 0;
    public RecyclerView recyclerView;
    public WallpaperAdapter wallpaperAdapter;
    public DatabaseReference databaseRef;
    public ValueEventListener listener;
    public List<WallpaperItem> wallpapers;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // swipeRefresh must be assigned on the line above before this call.
        setRefreshing(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh empties the shown list at once. After 2000 ms it rebuilds the
                // list, adapter and database listener from the same root view, in place of the
                // listener removed here.
                wallpapers.clear();
                wallpaperAdapter.notifyDataSetChanged();
                databaseRef.removeEventListener(listener);
                // new Handler() posts to the looper of the calling thread, so setupViews runs
                // later on that same thread.
                new Handler().postDelayed(new SetupRunnable(HomeFragment.this, rootView), 2000);
            }
        });
        setupViews(rootView);
        return rootView;
    }

    public final void setupViews(View view) {
        // A new list on each call, shared by the adapter built below and by the callback; an
        // earlier adapter keeps the old, cleared list.
        wallpapers = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        wallpaperAdapter = new WallpaperAdapter(getContext(), wallpapers);
        recyclerView.setAdapter(wallpaperAdapter);
        databaseRef = FirebaseDatabase.getInstance().getReference("HDWallpaper");
        // addValueEventListener returns the listener it was given, and it is stored so onRefresh
        // and onDestroyView can remove it.
        listener = databaseRef.addValueEventListener(new WallpapersLoadCallback(this));
        // Without this, onCreateOptionsMenu and its search box would not be set up.
        setHasOptionsMenu(true);
    }

    public final void setRefreshing(boolean refreshing) {
        if (refreshing) {
            swipeRefresh.setRefreshing(true);
        } else {
            // Turning the spinner off waits 500 ms, while turning it on is immediate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            }, 500);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView adds the listener again when the view comes back.
        databaseRef.removeEventListener(listener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Removes items already in the menu before inflating, so they are not shown twice.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(searchListener);
    }

    public SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {
            // Filters on every keystroke; returning false lets SearchView do its default handling
            // as well.
            wallpaperAdapter.getFilter().filter(query);
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String newText) {
            // Returning true marks the submit as handled, so SearchView does not run its default
            // submit action; filtering has already happened as the text changed.
            return true;
        }
    };
}
