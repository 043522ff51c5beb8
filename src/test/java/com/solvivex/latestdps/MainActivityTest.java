package com.solvivex.latestdps;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperAdapter;
import app.model.WallpaperItem;

import com.solvivex.latestdps.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void homeGridShowsEverySampleWallpaper() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.assertShows(activity, true, 1, 2, 3, 4, 5, 6);
        Screens.awaitImagesDrawn(activity);
        RecyclerView grid = Screens.grid(activity);
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            WallpaperItem wallpaper = ((WallpaperAdapter) grid.getAdapter()).wallpapers.get(grid.getChildAdapterPosition(cell));
            BitmapDrawable image = (BitmapDrawable) ((ImageView) cell.findViewById(R.id.ivWallpaper)).getDrawable();
            assertEquals(PagerTest.imageColor(wallpaper.image), image.getBitmap().getPixel(0, 0));
        }
    }
}
