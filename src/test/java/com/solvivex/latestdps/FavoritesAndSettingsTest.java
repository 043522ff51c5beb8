/*
 * Checks three things: that a favorite marked in the pager shows up on the favorites screen, that
 * an empty favorites list shows its placeholder, and that a header colour picked in settings is
 * stored and applied to the settings, favorites and main toolbars. Favorites and settings are
 * opened from the main drawer, and Screens.startNext starts whatever intent the app asked for
 * last.
 */
package com.solvivex.latestdps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.solvivex.latestdps.Activity.FavoriteActivity;
import com.solvivex.latestdps.Activity.MainActivity;
import com.solvivex.latestdps.Activity.SettingActivity;
import com.solvivex.latestdps.Activity.ViewPagerWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesAndSettingsTest {
    static FavoriteActivity openFavorites(MainActivity main) {
        Screens.navigate(main, R.id.nav_favorite);
        return Screens.startNext(FavoriteActivity.class);
    }

    static int color(View view) {
        // Toolbar and status-bar colours are read as ColorDrawable backgrounds; any other
        // background type throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void aFavoriteAddedInThePagerShowsInFavorites() {
        ViewPagerWallpaper pager = PagerTest.openPager();
        // The id is taken before toggling so it can be looked for later on the favorites screen.
        int id = pager.current().id;
        pager.favoriteBox.performClick();
        // A fresh main activity still finds the favorite, so the mark outlives the pager.
        FavoriteActivity favorites = openFavorites(Screens.startMain());
        Screens.assertShows(favorites, false, id);
        assertEquals(View.GONE, favorites.noFavoriteView.getVisibility());
    }

    @Test
    public void withNoFavoritesThePlaceholderShows() {
        FavoriteActivity favorites = openFavorites(Screens.startMain());
        assertEquals(View.VISIBLE, favorites.noFavoriteView.getVisibility());
        assertEquals(0, Screens.grid(favorites).getAdapter().getItemCount());
        // Up navigation must finish the screen.
        shadowOf(favorites).clickMenuItem(android.R.id.home);
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void aHeaderStyleChosenInSettingsColoursTheToolbarThereAndOnFavorites() {
        MainActivity main = Screens.startMain();
        Screens.navigate(main, R.id.nav_settings);
        SettingActivity settings = Screens.startNext(SettingActivity.class);
        // Recorded before the choice, to prove that the choice changes it.
        int themeColor = color(settings.toolbar);
        settings.findViewById(R.id.llHeader).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The third list entry (index 2) is stored as HEADER 3, is named "Blue" and uses colour
        // header_3.
        dialog.getListView().performItemClick(null, 2, 2);
        int blue = settings.getColor(R.color.header_3);
        assertFalse(blue == themeColor);
        assertEquals(3, settings.preferences.preferences.getInt("HEADER", 0));
        assertEquals(blue, color(settings.toolbar));
        assertEquals(blue, color(settings.statusBar));
        assertEquals("Blue", settings.headerView.getText().toString());
        assertFalse(dialog.isShowing());

        // Favorites opened after the choice, from the same main activity, must already use the new
        // colour.
        FavoriteActivity favorites = openFavorites(main);
        assertEquals(blue, color(favorites.toolbar));
        assertEquals(blue, color(favorites.statusBar));
        // A new main activity must also read the stored choice.
        main = Screens.startMain();
        assertEquals(blue, color((Toolbar) main.findViewById(R.id.toolbar)));
    }
}
