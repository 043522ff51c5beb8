/*
 * Lists the saved favorite wallpapers in a three-column grid, with a banner ad and an interstitial
 * ad. The constructor reads every row of the favoritelist table through the DAO's database and
 * maps each row into a WallpaperItem. onCreate builds the toolbar, the ads and the grid from that
 * list, and it shows the empty view when the list has no items. onResume reapplies the stored
 * HEADER style to the status bar view and the toolbar.
 */
package com.solvivex.latestdps.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperAdapter;
import app.favorites.FavoriteDaoImpl;
import app.model.WallpaperItem;
import app.statusbar.StatusBarHelper;
import app.theme.HeaderStyle;
import app.wallpaper.ui.FavoriteAdListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.RoomSQLiteQuery;

import com.solvivex.latestdps.R;
import com.solvivex.latestdps.Utils.StatusBarView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FavoriteActivity extends AppCompatActivity {
    public WallpaperAdapter adapter;
    /**
     * In this class it is filled from favoriteList in onCreate and only checked for emptiness; the
     * adapter is given favoriteList itself.
     */
    public ArrayList<WallpaperItem> favorites = new ArrayList<>();
    public List<WallpaperItem> favoriteList;
    public StatusBarHelper preferenceHelper;
    public RelativeLayout noFavoriteView;
    public RecyclerView recyclerView;
    public StatusBarView statusBar;
    public Toolbar toolbar;
    /**
     * Reads the whole favoritelist table synchronously on the thread creating the activity, so
     * MainActivity.favoriteDatabase must already be set. The list is read only here. Favorites changed
     * later show up only in a new instance.
     */
    public FavoriteActivity() {
        // The cast assumes getFavoriteDao returns a FavoriteDaoImpl and throws ClassCastException
        // otherwise; the implementation's __db field is used to run the query.
        FavoriteDaoImpl favoriteDaoImpl = (FavoriteDaoImpl) MainActivity.favoriteDatabase.getFavoriteDao();
        Objects.requireNonNull(favoriteDaoImpl);
        // The 0 tells Room the query has no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from favoritelist", 0);
        Cursor cursor = favoriteDaoImpl.__db.query(query);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing; the
            // catch below still closes the cursor and releases the query before rethrowing.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("image");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("prname");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("category");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("colors");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("views");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("download");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("sets");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("keyname");
            // The row count is the initial capacity, so the list does not grow while rows are
            // added.
            ArrayList<WallpaperItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                WallpaperItem wallpaperItem = new WallpaperItem();
                wallpaperItem.id = cursor.getInt(columnIndexOrThrow);
                wallpaperItem.image = cursor.getString(columnIndexOrThrow2);
                wallpaperItem.prname = cursor.getString(columnIndexOrThrow3);
                wallpaperItem.category = cursor.getString(columnIndexOrThrow4);
                wallpaperItem.colors = cursor.getString(columnIndexOrThrow5);
                wallpaperItem.views = cursor.getInt(columnIndexOrThrow6);
                wallpaperItem.download = cursor.getInt(columnIndexOrThrow7);
                wallpaperItem.sets = cursor.getInt(columnIndexOrThrow8);
                wallpaperItem.keyname = cursor.getString(columnIndexOrThrow9);
                arrayList.add(wallpaperItem);
            }
            // The cursor is closed and the query is given back to Room's pool on both the normal
            // and the failing path.
            cursor.close();
            query.release();
            this.favoriteList = arrayList;
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        preferenceHelper = new StatusBarHelper(this);

        toolbar = findViewById(R.id.toolbar);
        this.setTitle(R.string.menu_favorite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The banner is created in code and added to the adView container instead of being
        // declared in the layout.
        AdView adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);

        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener gets this activity and the interstitial itself.
        interstitialAd.setAdListener(new FavoriteAdListener(this, interstitialAd));

        this.preferenceHelper.applyTransparentStatusBar(getWindow());
        this.statusBar = (StatusBarView) findViewById(R.id.statusBar);
        this.noFavoriteView = findViewById(R.id.noFavorite);

        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The copy holds the same item references, so both lists share the same items.
        for (WallpaperItem next : this.favoriteList) {
            this.favorites.add(next);
        }
        // The empty view is only ever made visible here, never hidden again.
        if (this.favorites.isEmpty()) {
            this.noFavoriteView.setVisibility(View.VISIBLE);
        }
        this.adapter = new WallpaperAdapter(this, this.favoriteList);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Up finishes the activity, but the superclass result is still returned for every item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.preferenceHelper != null) {
            // A missing HEADER preference means style 0.
            HeaderStyle.apply(this.preferenceHelper.preferences.getInt("HEADER", 0), this.statusBar, this.toolbar);
        }
    }
}
