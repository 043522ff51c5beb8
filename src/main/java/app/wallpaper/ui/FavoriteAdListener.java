/*
 * Shows the held interstitial ad as soon as it reports having loaded, for the favorites screen.
 */
package app.wallpaper.ui;

import com.solvivex.latestdps.Activity.FavoriteActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class FavoriteAdListener extends AdListener {
    public final InterstitialAd adHelper;

    public FavoriteAdListener(FavoriteActivity activity, InterstitialAd adHelper) {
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
