/*
 * Checks the main screen's home grid and its back-button handling. The first test waits until
 * every cell has drawn its image, then compares each cell's corner pixel with the corner pixel of
 * the file its wallpaper points at. The second takes the back button through an open drawer, a
 * declined exit dialog and then an accepted one.
 */
package com.solvivex.latestdps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperAdapter;
import app.model.WallpaperItem;

import com.solvivex.latestdps.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void homeGridShowsEverySampleWallpaper() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.assertShows(activity, true, 1, 2, 3, 4, 5, 6);
        Screens.awaitImagesDrawn(activity);
        RecyclerView grid = Screens.grid(activity);
        // All six items have child views, so every cell gets checked.
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Child order need not match adapter order, so each cell is matched to its item by
            // adapter position.
            WallpaperItem wallpaper = ((WallpaperAdapter) grid.getAdapter()).wallpapers.get(grid.getChildAdapterPosition(cell));
            BitmapDrawable image = (BitmapDrawable) ((ImageView) cell.findViewById(R.id.ivWallpaper)).getDrawable();
            // Only the corner pixel is compared, which is enough to tell the loaded image from the
            // placeholder.
            assertEquals(PagerTest.imageColor(wallpaper.image), image.getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() {
        MainActivity activity = Screens.startMain();
        // Opened without animation, so the drawer is fully open at once.
        activity.drawer.openDrawer(GravityCompat.START, false);
        boolean[] closing = new boolean[1];
        activity.drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                // STATE_SETTLING means the drawer has started moving shut.
                closing[0] = newState == DrawerLayout.STATE_SETTLING;
            }
        });
        activity.onBackPressed();
        assertTrue(closing[0]);
        // With the drawer open, back only closes the drawer and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        activity.drawer.closeDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Gives the dismissal time to run before the checks.
        Screens.idleFor(100);
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        // Back on the closed drawer asks again, and this time the positive button lets the
        // activity finish.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(100);
        assertTrue(activity.isFinishing());
    }
}
