package app.wallpaper.ui;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.solvivex.latestdps.Activity.ActivitySetAsWallpaper;

import java.io.IOException;

public class SetWallpaperClickListener implements View.OnClickListener {

    public final ActivitySetAsWallpaper activity;
    public final Dialog dialog;

    public SetWallpaperClickListener(ActivitySetAsWallpaper activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        //Progress Dialog show
        activity.loadingDialog.show();

        //Set wallpaper to device
        activity.bitmap = activity.cropImageView.getCroppedImage();
        // The cropped bitmap is stored on the activity before the manager writes it.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        try {
            // On IOException the wallpaper is not set and the failure is shown.
            wallpaperManager.setBitmap(activity.bitmap);
            Snackbar.make(activity.rootLayout, "Wallpaper was set", Snackbar.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            // The user is told, and stays on this screen to try again.
            Snackbar.make(activity.rootLayout, "Wallpaper was not set", Snackbar.LENGTH_LONG).show();
            activity.loadingDialog.dismiss();
            dialog.dismiss();
            return;
        }

        //Dismiss progress dialog and this dialog
        activity.loadingDialog.dismiss();
        dialog.dismiss();
        ActivitySetAsWallpaper.returnToMainWithSuccess(activity);
    }
}
