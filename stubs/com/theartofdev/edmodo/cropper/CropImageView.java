// Stand-in for the image cropper library's view: it shows its bitmap, its crop window is the whole image,
// and getCroppedImage() gives that crop, turned by the image's rotation.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.cropping.BitmapLoadTask;
import app.cropping.CropHelper;
import app.cropping.CropTask;

import java.lang.ref.WeakReference;

public class CropImageView extends ImageView {
    /** The running image load, if any. */
    public WeakReference<BitmapLoadTask> W;
    /** The running crop, if any. */
    public WeakReference<CropTask> a0;
    /** The image's rotation in degrees. */
    public int v;
    /** The image as loaded. */
    public Bitmap u;
    /** The Uri the image was loaded from. */
    public Uri N;
    /** Told when an image load from a Uri ends. */
    public OnSetImageUriCompleteListener L;
    /** Told when a crop ends. */
    public OnCropImageCompleteListener M;
    /** The sample size the image was loaded at. */
    public int sampleSize = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        u = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** Sets a loaded image with where it came from, its sample size and rotation. */
    public void e(Bitmap bitmap, int imageResource, Uri imageUri, int loadSampleSize, int degreesRotated) {
        setImageBitmap(bitmap);
        N = imageUri;
        sampleSize = loadSampleSize;
        v = degreesRotated;
    }

    /** Updates the progress indicator: this stand-in shows none. */
    public void g() {
    }

    /** The crop window's corners in the image's coordinates: the whole image. */
    public float[] getCropPoints() {
        int width = u == null ? 0 : u.getWidth();
        int height = u == null ? 0 : u.getHeight();
        return new float[] {0, 0, width, 0, width, height, 0, height};
    }

    /** The crop window in the original image's pixels. */
    public Rect getCropRect() {
        return getWholeImageRect();
    }

    /** The whole original image. */
    public Rect getWholeImageRect() {
        return u == null ? null : new Rect(0, 0, u.getWidth() * sampleSize, u.getHeight() * sampleSize);
    }

    public int getRotatedDegrees() {
        return v;
    }

    /** The crop window's part of the image, turned by its rotation; null without an image. */
    public Bitmap getCroppedImage() {
        return u == null ? null : CropHelper.cropBitmap(u, getCropPoints(), v, false, 1, 1, false, false).bitmap;
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** How a cropped image is resized to the requested size. */
    public enum RequestSizeOptions {
        NONE, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }

    public static class CropResult {
        public final Bitmap originalBitmap;
        public final Uri originalUri;
        public final Bitmap bitmap;
        public final Uri uri;
        public final Exception error;
        public final float[] cropPoints;
        public final Rect cropRect;
        public final Rect wholeImageRect;
        public final int rotation;
        public final int sampleSize;

        public CropResult(Bitmap originalBitmap, Uri originalUri, Bitmap bitmap, Uri uri, Exception error, float[] cropPoints,
                          Rect cropRect, Rect wholeImageRect, int rotation, int sampleSize) {
            this.originalBitmap = originalBitmap;
            this.originalUri = originalUri;
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
            this.cropPoints = cropPoints;
            this.cropRect = cropRect;
            this.wholeImageRect = wholeImageRect;
            this.rotation = rotation;
            this.sampleSize = sampleSize;
        }
    }
}
