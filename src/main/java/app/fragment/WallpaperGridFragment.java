/*
 * Shows the wallpapers under the "HDWallpaper" node in a three-column grid ordered by id, highest
 * first, with search and pull to refresh. setupRecyclerView builds a new list and WallpaperAdapter
 * and registers a WallpaperLoadListener that refills and sorts the list on each database change.
 * The field holding that listener is what refresh and onDestroyView remove. Pull to refresh
 * empties the list, removes the listener and, after 2000 ms, runs WallpaperRefreshTask to call
 * setupRecyclerView again.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solvivex.latestdps.R;

import app.adapter.WallpaperAdapter;
import app.model.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

/**
A simple {@link Fragment} subclass.
*/
public class WallpaperGridFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public List<WallpaperItem> wallpapers;
    public DatabaseReference dbRef;
    public ValueEventListener listener;
    public SwipeRefreshLayout swipeRefresh;

    public WallpaperGridFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // The spinner runs from creation until WallpaperLoadListener reports data or a cancel.
        setRefreshState(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list now and removes its listener. It is rebuilt after 2000 ms.
                wallpapers.clear();
                adapter.notifyDataSetChanged();
                dbRef.removeEventListener(listener);
                // The task holds this fragment and the inflated view, because setupRecyclerView
                // looks the RecyclerView up in that view.
                new Handler().postDelayed(new WallpaperRefreshTask(WallpaperGridFragment.this, view), 2000L);
            }
        });
        setupRecyclerView(view);
        return view;
    }

    public final void setupRecyclerView(View view) {
        List<WallpaperItem> wallpaper = new ArrayList<>();
        // Both the adapter and WallpaperLoadListener use this list, so the listener's changes show
        // after notifyDataSetChanged.
        wallpapers = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager= new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallpaperAdapter(getContext(), wallpapers);
        recyclerView.setAdapter(adapter);

        dbRef = FirebaseDatabase.getInstance().getReference("HDWallpaper");
        // Every setup registers the value listener again, after refresh or onDestroyView removed
        // the last one.
        listener = dbRef.addValueEventListener(new WallpaperLoadListener(WallpaperGridFragment.this));

        // Needed for onCreateOptionsMenu to be called and the search item to appear.
        setHasOptionsMenu(true);
    }

    /**
     * Setting true shows the spinner now; false posts the hide for 500 ms later.
     */
    public final void setRefreshState(boolean active) {
        if (active) {
            swipeRefresh.setRefreshing(true);
        } else {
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
        dbRef.removeEventListener(listener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is emptied before inflating, so only R.menu.main's items remain.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        //Searching
        final MenuItem myActionMenuItem = menu.findItem( R.id.action_search);
        // The cast expects the menu's search item to use the androidx SearchView as its action
        // view.
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setOnQueryTextListener(searchListener);
    }

    public SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String s) {
            // Filtering runs on each keystroke against the adapter currently in the field, which a
            // refresh replaces.
            adapter.getFilter().filter(s);
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            // True marks submit as handled; filtering has already followed each text change.
            return true;
        }
    };
}
