/*
 * Drives the browsing screens through the Screens helpers, either on the sample database or on a
 * three-row tree that useOwnData writes, and checks what each grid shows after navigation, search,
 * pull-to-refresh, a repeated listener call or an early exit. Writing a tree changes a system
 * property that later tests would also read, so the @After method puts the sample back after every
 * test. Most checks go through Screens.assertShows, which idles the main looper for up to ten
 * seconds before asserting. Because of that, the order of the navigate, search and assert calls
 * matters more than exact timing.
 */
package com.solvivex.latestdps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CategoryAdapter;
import app.adapter.CategoryFilter;
import app.adapter.WallpaperAdapter;
import app.adapter.WallpaperFilter;
import app.fragment.CategoryFragment;
import app.fragment.HomeFragment;
import app.fragment.WallpaperFragment;
import app.fragment.WallpaperGridFragment;
import app.model.Category;
import app.model.WallpaperItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.solvivex.latestdps.Activity.MainActivity;
import com.solvivex.latestdps.Activity.ViewPagerWallpaper;
import com.solvivex.latestdps.Activity.WallpaperActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * JUnit runs this even when the test fails, so a failed test still cannot leave the property
     * pointing at its temporary file.
     */
    @After
    public void backToSample() {
        Screens.useSample();
    }

    /** Three wallpapers whose ids are not in key order: a=5, b=9, c=7. */
    static void useOwnData() throws Exception {
        // One 20x30 cyan PNG serves all three rows, and its file URI goes into every row's
        // wallpaperImage field.
        String image = Screens.writePng(Color.CYAN, 20, 30);
        // Keys a, b and c sort differently from ids 5, 9 and 7, so two sections that order rows
        // differently show different sequences: the wallpapers section is expected to list c, b, a
        // (7, 9, 5) and the latest section 9, 7, 5.
        Screens.useDatabase("{\"HDWallpaper\":{" + row("a", 5, "Alpha", "Sea", image) + "," + row("b", 9, "Beta", "Sky", image)
                + "," + row("c", 7, "Gamma", "Sea", image) + "}}");
    }

    /**
     * Builds one child entry by plain concatenation, with no escaping, so arguments must not
     * contain quotes. Only the key, id, name, category and image vary; the colour and the three
     * counters are the same for every row.
     */
    static String row(String key, int id, String name, String category, String image) {
        return "\"" + key + "\":{\"id\":" + id + ",\"wallpaperImage\":\"" + image + "\",\"wallpaperName\":\"" + name
                + "\",\"wallpaperCategory\":\"" + category + "\",\"wallpaperColors\":\"#00FFFF\",\"wallpaperViews\":3,"
                + "\"wallpaperDownloads\":2,\"wallpaperSets\":1}";
    }

    @Test
    public void homeSearchesByNameOrCategoryIgnoringCase() {
        MainActivity activity = Screens.startMain();
        Screens.assertShows(activity, true, 1, 2, 3, 4, 5, 6);
        // the worker thread's part leaves the shown list alone; the main thread publishes it
        ((WallpaperFilter) ((WallpaperAdapter) Screens.grid(activity).getAdapter()).getFilter()).performFiltering("red SUN");
        // Still six items after running only the worker-thread half directly, which shows the list
        // changes only when Screens.search goes through the whole filter.
        assertEquals(6, Screens.grid(activity).getAdapter().getItemCount());
        // Matching ignores case: "red SUN" is expected to leave only wallpaper 1, and "city" to
        // leave 3 and 4.
        Screens.search(activity, "red SUN");
        Screens.assertShows(activity, true, 1);
        Screens.search(activity, "city");
        Screens.assertShows(activity, true, 3, 4);
        // With no ids given, assertShows waits for an empty grid.
        Screens.search(activity, "no such wallpaper");
        Screens.assertShows(activity, true);
        // An empty query brings back all six.
        Screens.search(activity, "");
        Screens.assertShows(activity, true, 1, 2, 3, 4, 5, 6);
    }

    @Test
    public void homePullToRefreshEmptiesTheGridAndLoadsItTwoSecondsLater() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.assertShows(activity, true, 1, 2, 3, 4, 5, 6);
        Screens.pullToRefresh(activity);
        // At 1.5 s the reload named in the test title has not happened yet, so the grid is
        // expected to be empty.
        Screens.idleFor(1500);
        assertEquals(0, Screens.grid(activity).getAdapter().getItemCount());
        // assertShows keeps idling for up to ten seconds, which covers the rest of the delay.
        Screens.assertShows(activity, true, 1, 2, 3, 4, 5, 6);
    }

    /** Opens a section on the test's own data: its order, a search and a refresh. */
    static void sectionShowsSearchesAndRefreshes(int section, Integer[] order, String query, Integer... matches) throws Exception {
        // Every caller runs against the three-row tree, so the expected order depends only on how
        // the section sorts ids 5, 7 and 9.
        useOwnData();
        MainActivity activity = Screens.startMain();
        Screens.navigate(activity, section);
        // false demands exact order, because order is what tells the sections apart.
        Screens.assertShows(activity, false, order);
        Screens.search(activity, query);
        Screens.assertShows(activity, false, matches);
        // Clearing the query before refreshing means the reloaded list is compared with the full
        // order, not the filtered one.
        Screens.search(activity, "");
        Screens.pullToRefresh(activity);
        Screens.idleFor(1500);
        // At 1.5 s the refresh has emptied the grid but has not reloaded it.
        assertEquals(0, Screens.grid(activity).getAdapter().getItemCount());
        Screens.assertShows(activity, false, order);
    }

    @Test
    public void wallpapersSectionShowsNewestChildFirstSearchesAndRefreshes() throws Exception {
        // "BETA" matches only row b, id 9, by name.
        sectionShowsSearchesAndRefreshes(R.id.nav_wallpapers, new Integer[] {7, 9, 5}, "BETA", 9);
    }

    @Test
    public void latestSectionShowsHighestIdFirstSearchesAndRefreshes() throws Exception {
        // "sea" matches rows a and c by category, and the latest order keeps 7 ahead of 5.
        sectionShowsSearchesAndRefreshes(R.id.nav_latest, new Integer[] {9, 7, 5}, "sea", 7, 5);
    }

    static List<String> categoryNames(MainActivity activity) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's public categories list directly, so the names come back in the
        // adapter's order.
        for (Category category : ((CategoryAdapter) Screens.grid(activity).getAdapter()).categories) {
            names.add(category.name);
        }
        return names;
    }

    @Test
    public void categoriesSearchAndOpenTheirWallpapers() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.navigate(activity, R.id.nav_categories);
        // Categories are not wallpapers, so assertShows cannot read them; idleUntil waits for all
        // three to load instead.
        Screens.idleUntil(() -> categoryNames(activity).size() == 3);
        assertEquals(Arrays.asList("Nature", "City", "Abstract"), categoryNames(activity));
        ((CategoryFilter) ((CategoryAdapter) Screens.grid(activity).getAdapter()).getFilter()).performFiltering("SKYLINES");
        // As on the home grid, running only the filtering half leaves all three categories.
        assertEquals(3, categoryNames(activity).size());
        // "SKYLINES" is not in any of the three names, yet City is expected to remain, so the
        // category filter matches on more than the name.
        Screens.search(activity, "SKYLINES");
        Screens.idleUntil(() -> categoryNames(activity).size() == 1);
        assertEquals(Arrays.asList("City"), categoryNames(activity));

        // After filtering, City is at position 0.
        Screens.tap(activity, 0);
        WallpaperActivity category = Screens.startNext(WallpaperActivity.class);
        // The category name travels in the "G-Devs" extra and also becomes the screen title.
        assertEquals("City", category.getIntent().getStringExtra("G-Devs"));
        assertEquals("City", category.getTitle().toString());
        Screens.assertShows(category, false, 4, 3);
        Screens.pullToRefresh(category);
        Screens.idleFor(500);
        Screens.assertShows(category, false, 4, 3);
        // allWallpapers still holds all six rows while only two are shown, so the screen loads
        // every row and then selects by category.
        assertEquals(6, category.allWallpapers.size());
    }

    static List<Integer> ids(List<WallpaperItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (WallpaperItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tappingAWallpaperOpensThePagerWithTheShownList() throws Exception {
        useOwnData();
        MainActivity activity = Screens.startMain();
        Screens.navigate(activity, R.id.nav_latest);
        Screens.assertShows(activity, false, 9, 7, 5);
        // Position 1 of 9, 7, 5 is id 7. The pager gets that position plus the whole shown list in
        // the same order.
        Screens.tap(activity, 1);
        Intent pager = Screens.nextIntent();
        assertEquals(ViewPagerWallpaper.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("POSITION", -1));
        // The list arrives as the Serializable extra "array", which is why the cast is unchecked.
        assertEquals(Arrays.asList(9, 7, 5), ids((List<WallpaperItem>) pager.getSerializableExtra("array")));
    }

    /** Fires the shown section's listener once more, as a change to its database node does. */
    static void fireAgain(MainActivity activity, DataSnapshot snapshot) throws Exception {
        // The public field "listener" is fetched by reflection, so each section class must declare
        // it; if one does not, getField throws.
        Fragment section = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ((ValueEventListener) section.getClass().getField("listener").get(section)).onDataChange(snapshot);
    }

    @Test
    public void aNodeThatChangesReplacesTheShownListsInsteadOfAddingToThem() throws Exception {
        MainActivity activity = Screens.startMain();
        // A single snapshot of the wallpaper node is reused for every section, imitating the
        // database calling back again with the same data.
        DataSnapshot wallpapers = Screens.snapshot("HDWallpaper");
        for (int section : new int[] {R.id.nav_home, R.id.nav_wallpapers, R.id.nav_latest}) {
            Screens.navigate(activity, section);
            Screens.assertShows(activity, true, 1, 2, 3, 4, 5, 6);
            fireAgain(activity, wallpapers);
            // Six again, not twelve: a second callback has to replace the list rather than append
            // to it.
            Screens.assertShows(activity, true, 1, 2, 3, 4, 5, 6);
        }
        Screens.navigate(activity, R.id.nav_categories);
        Screens.idleUntil(() -> categoryNames(activity).size() == 3);
        fireAgain(activity, Screens.snapshot("categories"));
        assertEquals(Arrays.asList("Nature", "City", "Abstract"), categoryNames(activity));

        Screens.tap(activity, 1);
        WallpaperActivity city = Screens.startNext(WallpaperActivity.class);
        Screens.assertShows(city, false, 4, 3);
        // The category screen's listener is a field, so it is called directly.
        city.listener.onDataChange(wallpapers);
        Screens.assertShows(city, false, 4, 3);
        assertEquals(6, city.allWallpapers.size());
    }

    @Test
    public void aScreenLeftBeforeTheDatabaseAnswersGetsNothingFromIt() {
        MainActivity activity = Screens.startMain();
        HomeFragment home = new HomeFragment();
        WallpaperFragment wallpapers = new WallpaperFragment();
        WallpaperGridFragment latest = new WallpaperGridFragment();
        CategoryFragment categories = new CategoryFragment();
        for (Fragment section : new Fragment[] {home, wallpapers, latest, categories}) {
            // Each section is replaced by an empty fragment right after being shown, so it is gone
            // before the database can answer.
            activity.showFragment(section);
            activity.showFragment(new Fragment());
        }
        Intent open = new Intent(activity, WallpaperActivity.class).putExtra("G-Devs", "City");
        // The activity is created and destroyed before the looper runs, so any answer arrives
        // after it is gone.
        WallpaperActivity city = Robolectric.buildActivity(WallpaperActivity.class, open).create().destroy().get();
        // Idles a second so pending answers can be delivered; every list must still be empty
        // afterwards.
        Screens.idleFor(1000);
        assertEquals(0, home.wallpapers.size() + wallpapers.wallpapers.size() + latest.wallpapers.size());
        assertEquals(0, categories.categories.size() + city.allWallpapers.size());
    }

    @Test
    public void aMissingNodeStopsTheSpinnerAndLeavesTheGridEmpty() throws Exception {
        // The tree has only a categories node, so the HDWallpaper node is missing.
        Screens.useDatabase("{\"categories\":{}}");
        MainActivity activity = Screens.startMain();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        Screens.idleFor(1000);
        // The spinner has to stop even though no data came.
        assertFalse(refresh.isRefreshing());
        assertEquals(0, Screens.grid(activity).getAdapter().getItemCount());
    }
}
