package com.solvivex.latestdps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.WallpaperAdapter;
import app.model.WallpaperItem;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solvivex.latestdps.Activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Test helpers: drive the app as a user does and wait for its asynchronous work. */
public final class Screens {
    public static final String SAMPLE = System.getProperty(FirebaseDatabase.FILE_PROPERTY);

    /** Runs the main looper in short steps until the awaited state holds. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Points the database at a tree the test writes; the sample is used again by the next test. */
    public static void useDatabase(String json) throws Exception {
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
    }

    public static void useSample() {
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, SAMPLE);
    }

    /** The node's snapshot, as a value listener gets it. */
    public static DataSnapshot snapshot(String path) {
        DataSnapshot[] got = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                got[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idleUntil(() -> got[0] != null);
        return got[0];
    }

    /** Writes a solid-colour PNG and gives its file URI. */
    public static String writePng(int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getPath();
    }

    /** Starts the app as a new process would: Glide's caches from earlier tests are dropped. */
    public static MainActivity startMain() {
        Glide.tearDown();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a navigation drawer item. */
    public static void navigate(MainActivity activity, int itemId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        idleFor(100);
    }

    /** Starts the activity that was last asked for, as the system would. */
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = nextIntent();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The ids the grid shows, in order. */
    public static List<Integer> shownIds(Activity activity) {
        List<Integer> ids = new ArrayList<>();
        for (WallpaperItem item : ((WallpaperAdapter) grid(activity).getAdapter()).wallpapers) {
            ids.add(item.id);
        }
        return ids;
    }

    /** Waits up to 10 s for the grid to show these ids (in any order when asked), then asserts it. */
    public static void assertShows(Activity activity, boolean anyOrder, Integer... ids) {
        List<Integer> expected = Arrays.asList(ids);
        Supplier<List<Integer>> shown = () -> {
            List<Integer> current = shownIds(activity);
            if (anyOrder) {
                Collections.sort(current);
            }
            return current;
        };
        try {
            idleUntil(() -> expected.equals(shown.get()));
        } catch (AssertionError timeout) {
            // the assertion below tells what was shown
        }
        assertEquals(expected, shown.get());
    }

    /** Waits until the spinner is gone and every cell of the grid shows its loaded image, not the placeholder. */
    public static void awaitImagesDrawn(Activity activity) {
        RecyclerView grid = grid(activity);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        int placeholder = BitmapFactory.decodeResource(activity.getResources(), R.drawable.placeholder).getPixel(0, 0);
        idleUntil(() -> {
            if (refresh.isRefreshing() || grid.getChildCount() == 0) {
                return false;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                Drawable image = ((ImageView) grid.getChildAt(i).findViewById(R.id.ivWallpaper)).getDrawable();
                if (!(image instanceof BitmapDrawable) || ((BitmapDrawable) image).getBitmap().getPixel(0, 0) == placeholder) {
                    return false;
                }
            }
            return true;
        });
        // lets the spinner finish hiding
        idleFor(1000);
    }

    /** Pulls to refresh, as the user's gesture does. */
    public static void pullToRefresh(Activity activity) throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Types into the toolbar's search box. */
    public static void search(Activity activity, String query) {
        idleFor(100);
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        searchView.setQuery(query, false);
        idleFor(100);
    }

    /** Taps the grid's item at this position. */
    public static void tap(Activity activity, int position) {
        RecyclerView grid = grid(activity);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
