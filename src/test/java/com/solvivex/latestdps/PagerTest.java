/*
 * Checks the full-screen pager opened from the home grid and the set-as-wallpaper screen it leads
 * to: the opening position, sharing, favorite toggling, applying the cropped image and handling
 * crop results. openPager taps the third sample wallpaper and starts the activity the app asked
 * for. imageColor reads a file's corner pixel, so shared and applied bitmaps are judged by that
 * one pixel against their source file.
 */
package com.solvivex.latestdps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.model.WallpaperItem;

import com.solvivex.latestdps.Activity.ActivitySetAsWallpaper;
import com.solvivex.latestdps.Activity.MainActivity;
import com.solvivex.latestdps.Activity.ViewPagerWallpaper;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {
    /** Starts the app and taps the home grid's third wallpaper. */
    static ViewPagerWallpaper openPager() {
        MainActivity main = Screens.startMain();
        Screens.assertShows(main, true, 1, 2, 3, 4, 5, 6);
        // Position 2, so the pager always opens at the third of six items.
        Screens.tap(main, 2);
        return Screens.startNext(ViewPagerWallpaper.class);
    }

    /** The colour at a sample image's corner: its background. */
    static int imageColor(String uri) throws Exception {
        // Opens the URI's path as a plain file, so it expects file URIs such as those from
        // Screens.writePng.
        try (InputStream in = new FileInputStream(Uri.parse(uri).getPath())) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    @Test
    public void opensAtTheTappedPositionWithUpNavigation() {
        ViewPagerWallpaper pager = openPager();
        assertEquals(2, pager.viewPager.getCurrentItem());
        assertEquals(pager.wallpapers.get(2), pager.current());
        // The pager gets all six wallpapers, not only the tapped one.
        assertEquals(6, pager.viewPager.getAdapter().getCount());
        // Up navigation must finish the pager.
        shadowOf(pager).clickMenuItem(android.R.id.home);
        assertTrue(pager.isFinishing());
    }

    @Test
    public void shareSendsAPngOfTheImageThroughTheFileProvider() throws Exception {
        ViewPagerWallpaper pager = openPager();
        WallpaperItem wallpaper = pager.current();
        pager.findViewById(R.id.btnShare).performClick();
        Intent[] started = new Intent[1];
        // Sharing finishes asynchronously, so this polls for the next started intent. The result
        // is kept in a one-element array because the lambda can only write through an effectively
        // final reference.
        Screens.idleUntil(() -> (started[0] = Screens.nextIntent()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(pager.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must come from this provider authority and be readable through the content
        // resolver, and its first pixel must match the source image.
        assertEquals("com.example.latestdps.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(".png"));
        try (InputStream in = pager.getContentResolver().openInputStream(stream)) {
            Bitmap shared = BitmapFactory.decodeStream(in);
            assertEquals(imageColor(wallpaper.image), shared.getPixel(0, 0));
        }
    }

    @Test
    public void favoriteTogglesTheRowInTheDatabase() {
        ViewPagerWallpaper pager = openPager();
        int id = pager.current().id;
        assertFalse(pager.favoriteBox.isChecked());
        pager.favoriteBox.performClick();
        // isFavorite gives 1 while the row exists and 0 once it is removed.
        assertEquals(1, MainActivity.favoriteDatabase.getFavoriteDao().isFavorite(id));
        // Changing page must reload the box from the database for that page's wallpaper: it shows
        // unchecked at page 3 and checked again back at page 2.
        pager.viewPager.setCurrentItem(3);
        assertFalse(pager.favoriteBox.isChecked());
        pager.viewPager.setCurrentItem(2);
        assertTrue(pager.favoriteBox.isChecked());
        pager.favoriteBox.performClick();
        assertEquals(0, MainActivity.favoriteDatabase.getFavoriteDao().isFavorite(id));
    }

    @Test
    public void homeLockAndBothSetTheCroppedImageAsWallpaper() throws Exception {
        ViewPagerWallpaper pager = openPager();
        String image = pager.current().image;
        pager.findViewById(R.id.btnSet).performClick();
        ActivitySetAsWallpaper set = Screens.startNext(ActivitySetAsWallpaper.class);
        // The pager passes the image URI through unchanged.
        assertEquals(image, set.wallpaperUrl);
        // Waits until the crop view's u field is set before offering the menu.
        Screens.idleUntil(() -> set.cropImageView.u != null);
        WallpaperManager manager = WallpaperManager.getInstance(set);
        for (int choice : new int[] {R.id.llHome, R.id.llLock, R.id.llBoth}) {
            // Reset before every choice, so each choice's bitmap is checked on its own.
            ShadowWallpaperManager.reset();
            shadowOf(set).clickMenuItem(R.id.menu_set);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(choice).performClick();
            Bitmap received = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
            // The applied bitmap's corner must match the source file's corner.
            assertEquals(imageColor(image), received.getPixel(0, 0));
            assertFalse(dialog.isShowing());
            assertFalse(set.loadingDialog.isShowing());
            assertEquals("Wallpaper Set Successfully", ShadowToast.getTextOfLatestToast());
            // After success the app goes back to MainActivity with exactly clear-top and
            // single-top set.
            Intent main = Screens.nextIntent();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
        }
    }

    @Test
    public void anEmptyUrlLeavesTheCropViewEmptyAndACropResultIsRead() {
        // An empty URL should leave the crop view with nothing loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySetAsWallpaper.class).putExtra("WALLPAPER_IMAGE_URL", "");
        ActivitySetAsWallpaper set = org.robolectric.Robolectric.buildActivity(ActivitySetAsWallpaper.class, intent).setup().get();
        Screens.idleFor(500);
        // Half a second of idling must not fill it.
        assertNull(set.cropImageView.u);
        Uri output = Uri.fromFile(new File("cropped.png"));
        // Delivers a successful result and then an error result directly; the test only requires
        // that neither throws.
        set.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(output, null)));
        set.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, new Exception("no"))));
    }
}
