/*
 * Shows the wallpapers under the "HDWallpaper" database node in a three-column grid, with search
 * and pull to refresh. setupRecyclerView makes a new list, a WallpaperAdapter over it and a
 * WallpaperListener that fills it. It keeps the registered listener in a field so a refresh or
 * onDestroyView can remove it. A refresh clears the list, removes the listener and posts
 * WallpaperReloadTask, which calls setupRecyclerView again after 2000 ms.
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
public class WallpaperFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public List<WallpaperItem> wallpapers;
    public DatabaseReference dbRef;
    public ValueEventListener listener;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // Spinning starts with the view; WallpaperListener turns it off on its first result or on
        // cancel.
        setRefreshState(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list at once and removes its listener. The list is rebuilt 2000 ms
                // later.
                wallpapers.clear();
                adapter.notifyDataSetChanged();
                dbRef.removeEventListener(listener);
                new Handler().postDelayed(new WallpaperReloadTask(WallpaperFragment.this, view), 2000L);
            }
        });
        setupRecyclerView(view);
        return view;
    }
    public final void setupRecyclerView(View view) {
        // A fresh list is made on each call, and the adapter and listener built below both point
        // at it.
        wallpapers = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager= new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallpaperAdapter(getContext(), wallpapers);
        recyclerView.setAdapter(adapter);

        dbRef = FirebaseDatabase.getInstance().getReference("HDWallpaper");
        // The listener is added again on every setup, after refresh or onDestroyView removed the
        // last one.
        listener = dbRef.addValueEventListener(new WallpaperListener(WallpaperFragment.this));

        // Lets this fragment add items to the options menu, which is what gets onCreateOptionsMenu
        // called.
        setHasOptionsMenu(true);
    }
    public final void setRefreshState(boolean active) {
        if (active) {
            swipeRefresh.setRefreshing(true);
        } else {
            // Hiding the spinner is posted 500 ms ahead instead of done at once.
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
        // Clearing first keeps only R.menu.main's items in the menu.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        //Searching
        final MenuItem myActionMenuItem = menu.findItem( R.id.action_search);
        // The search item's action view is cast to the androidx SearchView; the cast fails if the
        // menu declares a different view class.
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setOnQueryTextListener(searchListener);
    }
    public SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String s) {
            // Each change filters whatever adapter the field holds now, so after a refresh the new
            // adapter is searched.
            adapter.getFilter().filter(s);
            // False leaves SearchView free to run its default suggestion handling.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            // True tells SearchView the submit was handled, so no default action follows.
            return true;
        }
    };
}
