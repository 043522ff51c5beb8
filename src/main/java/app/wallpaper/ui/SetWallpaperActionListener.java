package app.wallpaper.ui;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.solvivex.latestdps.Activity.ActivitySetAsWallpaper;

import java.io.IOException;

public class SetWallpaperActionListener implements View.OnClickListener {

    public final ActivitySetAsWallpaper activity;
    public final Dialog dialog;

    public SetWallpaperActionListener(ActivitySetAsWallpaper activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        //Show progress dialog
        activity.loadingDialog.show();
        //Get the cropped image in Bitmap format
        activity.bitmap = activity.cropImageView.getCroppedImage();

        //Set the Bitmap image as wallpaper to the WallpaperManager
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        try {
            // If this throws IOException, the failure is shown instead and the screen stays.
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

        //Dismiss Progress Dialog
        activity.loadingDialog.dismiss();
        // The dialog that triggered this click is closed after the progress dialog.
        dialog.dismiss();
        ActivitySetAsWallpaper.returnToMainWithSuccess(activity);
    }
}
