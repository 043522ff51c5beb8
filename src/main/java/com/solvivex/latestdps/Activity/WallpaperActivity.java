/*
 * Lists one category's wallpapers in a three-column grid. The category from the "G-Devs" extra
 * titles the screen and is passed to WallpaperLoadCallback, which is attached as a value listener
 * on the "HDWallpaper" node. The adapter is built over filteredWallpapers. A swipe posts
 * WallpaperRefreshRunnable, and refreshWallpapers replaces the listener, empties both lists and
 * loads again. An interstitial ad with a WallpaperAdListener is loaded on creation.
 */
package com.solvivex.latestdps.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.WallpaperAdapter;
import app.model.WallpaperItem;
import app.wallpaper.ui.WallpaperAdListener;
import app.wallpaper.ui.WallpaperLoadCallback;
import app.wallpaper.ui.WallpaperRefreshRunnable;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solvivex.latestdps.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpapers of the category passed under "G-Devs", in a three-column grid.
 */
public class WallpaperActivity extends AppCompatActivity {
    public List<WallpaperItem> allWallpapers = new ArrayList<>();
    public List<WallpaperItem> filteredWallpapers = new ArrayList<>();
    public WallpaperAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public String category;
    /**
     * Kept, together with the listener below, so that refreshWallpapers and onDestroy can detach
     * the same listener from the same reference.
     */
    public DatabaseReference dbRef;
    public ValueEventListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        category = getIntent().getStringExtra("G-Devs");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setTitle(category);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new WallpaperAdListener(this, interstitialAd));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The grid's own size does not change with its contents, so changes to the items need not
        // trigger a new layout of the RecyclerView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new WallpaperAdapter(this, filteredWallpapers);
        recyclerView.setAdapter(adapter);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        // Posting to a Handler made on the main thread runs WallpaperRefreshRunnable on a later
        // pass of the main loop, after the refresh callback has returned.
        swipeRefresh.setOnRefreshListener(() -> new Handler().post(new WallpaperRefreshRunnable(this)));
        loadWallpapers();
    }

    public void loadWallpapers() {
        setLoading(true);
        dbRef = FirebaseDatabase.getInstance().getReference("HDWallpaper");
        // addValueEventListener returns the listener it is given. That listener stays attached and
        // is called again for each change under the node until it is removed.
        listener = dbRef.addValueEventListener(new WallpaperLoadCallback(this, category));
    }

    /** Empties both lists and loads them again with a new listener in place of the last one. */
    public void refreshWallpapers() {
        // The old listener is removed first, so it can no longer add to the lists that are about
        // to be cleared. The adapter learns they are empty before the new load starts.
        dbRef.removeEventListener(listener);
        allWallpapers.clear();
        filteredWallpapers.clear();
        adapter.notifyDataSetChanged();
        loadWallpapers();
    }

    public void setLoading(boolean loading) {
        swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener so that later changes under the node no longer call back into this
        // finished activity.
        dbRef.removeEventListener(listener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
