package app.cropping;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Task to load bitmap asynchronously from the UI thread.
 *
 * This will load a bitmap from a given uri in the background and read its
 * rotation from the EXIF data available in the file.
 *
 * Once complete it will inform the ImageView that the work is complete and
 * return the bitmap and transformation info to be applied.
 *
 * If the load is unsuccessful, the exception will be returned so that it can be handled in the UI
 */
public final class BitmapLoadTask extends AsyncTask<Void, Void, BitmapLoadTask.LoadResult> {

    // region: Fields

    /** Weak reference to the cropping view that started the load. */
    public final WeakReference<CropImageView> viewRef;

    /** the Android context used to open the image Uri */
    public final Context context;

    /** the Android Uri to load the bitmap from */
    public final Uri uri;

    /** the required width of the cropping image after subsampling */
    public final int reqWidth;

    /** the required height of the cropping image after subsampling */
    public final int reqHeight;

    // endregion

    // region: Constructor - to the load bitmap async

    /**
     * @param view the view that is requesting the bitmap loading
     * @param uri the Android URI of the bitmap resource to load
     */
    public BitmapLoadTask(CropImageView view, Uri uri) {
        this.uri = uri;
        viewRef = new WeakReference<>(view);
        this.context = view.getContext();

        // The target size is the screen size in dp when density is above 1, otherwise raw pixels.
        // For example, 1440×3120 at density 3.5 gives 411×891 after truncation.
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        final float density = metrics.density;
        final double densityAdj = density > 1 ? 1 / density : 1;
        this.reqWidth = (int) (metrics.widthPixels * densityAdj);
        this.reqHeight = (int) (metrics.heightPixels * densityAdj);
    }

    // endregion

    // region: Task methods

    /**
     * Decode image in background with not UI thread.
     */
    @Override
    public LoadResult doInBackground(Void... params) {
        try {
            if (!isCancelled()) {

                // Decoding is the long step. The Uri is opened a second time afterwards to read
                // EXIF.
                CropHelper.CropBitmapResult decodeResult = CropHelper.decodeSampledBitmap(this.context, this.uri, this.reqWidth, this.reqHeight);

                // Checking again after decoding lets a task cancelled meanwhile return null before
                // the EXIF read.
                if (!isCancelled()) {

                    Bitmap bitmap = decodeResult.bitmap;

                    int degreesRotated = 0;
                    ExifInterface ei = null;
                    // Any failure reading EXIF is swallowed: rotation stays 0 and the load still
                    // succeeds.
                    try {
                        InputStream is = context.getContentResolver().openInputStream(uri);
                        if (is != null) {
                            try {
                                ei = new ExifInterface(is);
                            } finally {
                                is.close();
                            }
                        }
                    } catch (Exception e) {
                        // no readable EXIF data, the image is used as is
                    }
                    if (ei != null) {
                        // map the EXIF orientation tag to rotation degrees
                        int degrees = 0;
                        // Other orientations give 0 degrees, including an absent tag,
                        // which defaults to normal.
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            degrees = 180;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            degrees = 90;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            degrees = 270;
                        }
                        // The rotation is carried in the result and is also stored on the view
                        // below.
                        CropHelper.RotatedBitmap rotateBitmapResult = new CropHelper.RotatedBitmap(bitmap, degrees);
                        bitmap = rotateBitmapResult.bitmap;
                        degreesRotated = rotateBitmapResult.degrees;
                    }
                    return new LoadResult(this.uri, bitmap, decodeResult.sampleSize, degreesRotated);
                }
            }
            // null is returned only when the task was cancelled.
            return null;
        } catch (Exception e) {
            // The error result keeps the uri so the listener can tell which load failed.
            return new LoadResult(this.uri, e);
        }
    }

    /**
     * Once complete, see if CropImageView is still around and set bitmap on UI thread
     */
    @Override
    public void onPostExecute(LoadResult result) {
        if (result != null) {
            boolean completeCalled = false;
            if (!isCancelled()) {
                CropImageView cropImageView = viewRef.get();
                if (cropImageView != null) {
                    completeCalled = true;
                    cropImageView.W = null;
                    cropImageView.g();
                    // The bitmap is set only on success, but the listener is told in both cases,
                    // with a null error on success.
                    if (result.error == null) {
                        cropImageView.v = result.degrees;
                        cropImageView.e(
                                result.bitmap, 0, result.uri, result.sampleSize, result.degrees);
                    }
                    if (cropImageView.L != null) {
                        cropImageView.L.onSetImageUriComplete(cropImageView, result.uri, result.error);
                    }
                }
            }
            // A bitmap that was not handed to a view is recycled here, since nothing else holds
            // it.
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    // endregion

    // region: Result holder

    /** The result of BitmapLoadTask async loading. */
    public static final class LoadResult {

        /** the loaded bitmap */
        public final Bitmap bitmap;

        /** the loaded bitmap sample size from original image. */
        public final int sampleSize;

        /** the original Uri of the image (defines the source and which it was loaded) */
        public final Uri uri;

        /** the error while trying to load the cropping image (on load fail) */
        public final Exception error;

        /** rotation degrees read from the EXIF orientation */
        public final int degrees;

        public LoadResult(Uri uri, Bitmap bitmap, int sampleSize, int degreesRotated) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.degrees = degreesRotated;
            this.sampleSize = sampleSize;
            this.error = null;
        }

        /**
         * An error result has a null bitmap, sample size 0 and 0 degrees.
         */
        public LoadResult(Uri uri, Exception error) {
            this.uri = uri;
            this.bitmap = null;
            this.degrees = 0;
            this.sampleSize = 0;
            this.error = error;
        }
    }

    // endregion
}
