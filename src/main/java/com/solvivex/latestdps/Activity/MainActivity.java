/*
 * Sets up the main screen. onCreate opens the Room favourites database into a static field, lays
 * out the toolbar and drawer, and shows HomeFragment on a first start. Drawer items either replace
 * the fragment in the container or start FavoriteActivity or SettingActivity, and the drawer
 * closes after each one. Back closes an open drawer, and otherwise asks before finishing. onResume
 * applies the stored header colour to the toolbar again, so a style picked in SettingActivity
 * shows on return.
 */
package com.solvivex.latestdps.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import app.fragment.CategoryFragment;
import app.fragment.HomeFragment;
import app.fragment.WallpaperFragment;
import app.fragment.WallpaperGridFragment;
import app.statusbar.StatusBarHelper;
import app.theme.HeaderStyle;
import app.wallpaper.ui.DialogDismissListener;

import com.google.android.material.navigation.NavigationView;
import com.solvivex.latestdps.R;
import com.solvivex.latestdps.database.FavoriteDatabase;

/**
 * The start: a toolbar, a navigation drawer and the container its sections are shown in. It opens
 * the favourites database that the other screens read.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so other screens reach it as MainActivity.favoriteDatabase, as ViewPagerWallpaper
     * does. It stays null until this activity's onCreate has run.
     */
    public static FavoriteDatabase favoriteDatabase;
    public DrawerLayout drawer;
    public Toolbar toolbar;
    /**
     * Its preferences hold the "HEADER" style that onResume reads.
     */
    public StatusBarHelper preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Main-thread queries are allowed, since FavoriteActivity reads the table in its constructor.
        favoriteDatabase = Room.databaseBuilder(getApplicationContext(), FavoriteDatabase.class, "favorite_db")
                .allowMainThreadQueries().build();
        // The layout has to be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_main);
        preferences = new StatusBarHelper(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is open right now.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // After a recreation the fragment manager brings back the fragment that was shown, so Home
        // is put in only on a first start. Doing it every time would throw the restored section
        // away.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_home);
            showFragment(new HomeFragment());
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            showFragment(new HomeFragment());
        } else if (id == R.id.nav_wallpapers) {
            showFragment(new WallpaperFragment());
        } else if (id == R.id.nav_latest) {
            showFragment(new WallpaperGridFragment());
        } else if (id == R.id.nav_categories) {
            showFragment(new CategoryFragment());
        } else if (id == R.id.nav_favorite) {
            startActivity(new Intent(this, FavoriteActivity.class));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingActivity.class));
        }
        // Reached for every id, including one that no branch matches, so the drawer always closes
        // after a tap. Returning true lets the tapped item show as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void showFragment(Fragment fragment) {
        // replace removes whatever fragment the container held. There is no back-stack entry, so
        // Back goes to onBackPressed instead of returning to the previous section.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.exit_title)
                    .setMessage(R.string.exit_message)
                    .setPositiveButton(R.string.yes, (dialog, which) -> finish())
                    .setNegativeButton(R.string.no, DialogDismissListener.INSTANCE)
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing a null status bar view makes apply colour only the toolbar. The default 0 for an
        // unset key, or any value outside 1 to 5, leaves the theme's colour.
        HeaderStyle.apply(preferences.preferences.getInt("HEADER", 0), null, toolbar);
    }
}
