/*
 * Shows the category list from the "categories" database node and lets the user search it and pull
 * to refresh it. setupRecyclerView creates the list, its CategoryAdapter and a CategoryListener
 * that fills the list; the listener field keeps that registration so onDestroyView and a refresh
 * can remove it. A refresh empties the list, drops the listener and, 2000 ms later, runs
 * CategoryReloadTask, which calls setupRecyclerView again. The search box filters whichever
 * adapter the field holds at the time.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solvivex.latestdps.R;

import app.adapter.CategoryAdapter;
import app.model.Category;

import java.util.ArrayList;
import java.util.List;

/*
A simple {@link Fragment} subclass.
*/
public class CategoryFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public List<Category> categories;
    public DatabaseReference dbRef;
    public ValueEventListener listener;
    public SwipeRefreshLayout swipeRefresh;

    public CategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // The spinner shows from the start; the listener's first callback hides it.
        setRefreshState(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the shown list straight away. A new list, adapter and listener are built
                // 2000 ms later, in place of the listener removed here.
                categories.clear();
                adapter.notifyDataSetChanged();
                dbRef.removeEventListener(listener);
                new Handler().postDelayed(new CategoryReloadTask(CategoryFragment.this, view), 2000L);
            }
        });
        setupRecyclerView(view);
        return view;
    }
    public final void setupRecyclerView(View view) {
        // Each call builds a fresh list and adapter, and registers a listener that fills them.
        categories = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CategoryAdapter(getContext(), categories);
        recyclerView.setAdapter(adapter);

        dbRef = FirebaseDatabase.getInstance().getReference("categories");
        // addValueEventListener returns the listener it was given, so this field can later be
        // passed to removeEventListener.
        listener = dbRef.addValueEventListener(new CategoryListener(CategoryFragment.this));

        setHasOptionsMenu(true);
    }
    /**
     * Turning the spinner on happens at once, but turning it off is posted to run 500 ms later.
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
        // Clearing first leaves only the items of R.menu.main, even if the menu already held items
        // when this runs.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        //Searching
        final MenuItem myActionMenuItem = menu.findItem( R.id.action_search);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setOnQueryTextListener(searchListener);
    }
    public SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String s) {
            // The adapter field is read on each keystroke, so after a refresh the query goes to
            // the newly built adapter.
            adapter.getFilter().filter(s);
            // Returning false lets SearchView also do its default suggestion handling.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning true marks submit as handled, so SearchView takes no default action;
            // filtering already happened as the text changed.
            return true;
        }
    };
}
