package com.solvivex.latestdps;

import com.solvivex.latestdps.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void homeGridShowsEverySampleWallpaper() {
        MainActivity activity = Screens.startMain();
        Screens.assertShows(activity, true, 1, 2, 3, 4, 5, 6);
    }
}
