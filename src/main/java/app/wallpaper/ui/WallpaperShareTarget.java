package app.wallpaper.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.solvivex.latestdps.Activity.ViewPagerWallpaper;
import com.solvivex.latestdps.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WallpaperShareTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final ViewPagerWallpaper activity;

    public WallpaperShareTarget(ViewPagerWallpaper activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // The loaded resource is expected to be a Bitmap; any other type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        // Create share Intent
        final Intent share = new Intent(Intent.ACTION_SEND);
        // Set the type of file to be shared
        share.setType("image/*");
        // Link to the app's store page
        String text = new StringBuilder("https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString();
        // Save the bitmap as a PNG file and get its content Uri
        Uri uri;
        try {
            // A millisecond timestamp gives each shared file its own name, so earlier shares are
            // kept, not overwritten.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "wallpaper" + System.currentTimeMillis() + ".png");
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.close();
            // The authority string must match the FileProvider declared in the manifest, or this
            // call throws.
            uri = FileProvider.getUriForFile(activity, "com.example.latestdps.provider", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On a write failure the Uri becomes null, and the chooser still opens without an
            // image stream.
            uri = null;
        } catch (IOException e) {
            e.printStackTrace();
            uri = null;
        }
        // Put the Uri Image as extra info for the sharing Intent
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser title is fixed text, not the app name used as the subject.
        activity.startActivity(Intent.createChooser(share, "Wallpapers Hub"));
    }
}
