package app.wallpaper.ui;

import com.solvivex.latestdps.Activity.FavoriteActivity;

import d.d.b.a.a.c_2;
import d.d.b.a.a.l;

public class FavoriteAdListener extends c_2 {
    public final l adHelper;

    public FavoriteAdListener(FavoriteActivity activity, l adHelper) {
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
