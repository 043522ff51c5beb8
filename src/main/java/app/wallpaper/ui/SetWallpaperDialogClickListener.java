package app.wallpaper.ui;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.solvivex.latestdps.Activity.ActivitySetAsWallpaper;

import java.io.IOException;

public class SetWallpaperDialogClickListener implements View.OnClickListener {

    public final ActivitySetAsWallpaper activity;
    public final Dialog dialog;

    public SetWallpaperDialogClickListener(ActivitySetAsWallpaper activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.loadingDialog.show();
        // The crop is taken at click time, so it reflects the current crop frame.
        activity.bitmap = activity.cropImageView.getCroppedImage();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        try {
            // An IOException here is shown as a failure; the success snackbar is skipped.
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
        // Dismissal and the success return run only when the wallpaper was set.
        activity.loadingDialog.dismiss();
        dialog.dismiss();
        ActivitySetAsWallpaper.returnToMainWithSuccess(activity);
    }
}
