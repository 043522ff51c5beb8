/*
 * Shows the held interstitial ad as soon as it reports having loaded, for the wallpaper screen.
 */
package app.wallpaper.ui;

import com.solvivex.latestdps.Activity.WallpaperActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class WallpaperAdListener extends AdListener {
    public final InterstitialAd adHelper;

    public WallpaperAdListener(WallpaperActivity activity, InterstitialAd adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void onAdLoaded() {
        //Check ad helper
        if(adHelper.isLoaded()) {
            // show is reached only when isLoaded confirms the ad is ready.
            adHelper.show();
        }
    }
}
