package app.wallpaper.ui;

import com.solvivex.latestdps.Activity.WallpaperActivity;

import d.d.b.a.a.c_2;
import d.d.b.a.a.l;

public class WallpaperAdListener extends c_2 {
    public final l adHelper;

    public WallpaperAdListener(WallpaperActivity activity, l adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void C() {
        //Check ad helper
        if(adHelper.a()) {
            adHelper.f();
        }
    }
}
