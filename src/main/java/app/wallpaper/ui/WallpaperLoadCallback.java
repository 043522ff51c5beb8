package app.wallpaper.ui;

import app.wallpaper.main.model.Wallpaper;

import com.solvivex.latestdps.Activity.WallpaperActivity;

import d.d.d.n.b_2;
import d.d.d.n.c_2;
import d.d.d.n.o;

public class WallpaperLoadCallback implements o {

    public final WallpaperActivity activity;
    public final String query;

    public WallpaperLoadCallback(WallpaperActivity activity, final String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void b(b_2 dataSnapshot) {
        //Set the loading state to false
        activity.setLoading(false);
        //Only read when the snapshot has data
        if (dataSnapshot.b()) {
            for (b_2 ds : dataSnapshot.c()) {
                // Numeric fields are read as int; a missing or non-numeric value fails here.
                int wallpaperId = ds.a("id").e(int.class);
                String wallpaperImage = d.d.d.n.s.x0.l.a.b(ds.a("wallpaperImage").a_4.m.getValue(), String.class);
                String wallpaperName = d.d.d.n.s.x0.l.a.b(ds.a("wallpaperName").a_4.m.getValue(), String.class);
                String wallpaperCategory = d.d.d.n.s.x0.l.a.b(ds.a("wallpaperCategory").a_4.m.getValue(), String.class);
                String wallpaperColors = d.d.d.n.s.x0.l.a.b(ds.a("wallpaperColors").a_4.m.getValue(), String.class);
                int wallpaperViews = ds.a("wallpaperViews").e(int.class);
                int wallpaperDownloads = ds.a("wallpaperDownloads").e(int.class);
                int wallpaperSets = ds.a("wallpaperSets").e(int.class);
                // The child's key is used as the collection name.
                String collectionName = ds.d();
                Wallpaper wallpaper = new Wallpaper(wallpaperId,
                        wallpaperImage,
                        wallpaperName,
                        wallpaperCategory,
                        wallpaperColors,
                        wallpaperViews,
                        wallpaperDownloads,
                        wallpaperSets,
                        collectionName);
                // Inserting each child at index 0 puts the list in reverse snapshot order.
                activity.allWallpapers.add(0, wallpaper);
            }
            // Every wallpaper, including ones from earlier loads, is compared again, and nothing
            // is cleared first, so repeated loads append duplicates to filteredWallpapers.
            for (int i = 0; i < activity.allWallpapers.size(); i++) {
                // Calling equals on filterKey throws if that key is null; a null query simply
                // never matches.
                if (activity.allWallpapers.get(i).filterKey.equals(query)) {
                    activity.filteredWallpapers.add(activity.allWallpapers.get(i));
                }
            }
            // The adapter is refreshed only when the snapshot had data.
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void a(c_2 databaseError) {

    }
}
