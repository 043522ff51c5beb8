package app.cropping;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

/** Task to crop and save the given bitmap based on the given parameters. */
public final class CropTask extends AsyncTask<Void, Void, CropTask.CropResult> {

    // region: Fields

    /** Weak reference to the cropping view that started the task. */
    public final WeakReference<CropImageView> viewRef;

    /** The Android context used to save the cropped image to Uri */
    public final Context context;

    /** The URI that the image was loaded from (if loaded from URI) */
    public final Uri sourceUri;

    /** the cropping bitmap data to crop */
    public final Bitmap bitmap;

    /** the points of the area to crop */
    public final float[] cropPoints;

    /** the rotation degrees passed to the crop */
    public final int cropX;

    /** is to fix crop window to specific aspect ratio */
    public final boolean fixAspectRatio;

    /** the X aspect ratio to crop by */
    public final int aspectX;

    /** the Y aspect ratio to crop by */
    public final int aspectY;

    /** the original width of the source image (0 when cropping a bitmap) */
    public final int reqWidth;

    /** the original height of the source image (0 when cropping a bitmap) */
    public final int reqHeight;

    /** required crop image width */
    public final int outWidth;

    /** required crop image height */
    public final int outHeight;

    /** is need to horizontally flip the cropped image */
    public final boolean flipH;

    /** is need to vertically flip the cropped image */
    public final boolean flipV;

    /** how to resize the cropped image to the required size */
    public final CropImageView.RequestSizeOptions options;

    /** optional, if not null the cropped image is saved to it and returned as Uri, else returned as Bitmap */
    public final Uri saveUri;

    /** the compression format for storing the cropped image to Uri */
    public final Bitmap.CompressFormat saveFormat;

    /** the compression quality for storing the cropped image to Uri */
    public final int saveQuality;

    // endregion

    // region: Constructors

    /**
     * Crops the specified rectangle from the specified bitmap.
     *
     * @param view the view that is requesting the bitmap cropping
     * @param bitmap bitmap to be cropped
     * @param cropPoints the points of the rectangle to be cropped
     * @param cropX rotation degrees passed to the crop
     * @param fixAspectRatio is to fix crop window to specific aspect ratio
     * @param aspectX the X aspect ratio to crop by
     * @param aspectY the Y aspect ratio to crop by
     * @param outWidth required crop image width
     * @param outHeight required crop image height
     * @param flipH is need to horizontally flip the cropped image
     * @param flipV is need to vertically flip the cropped image
     * @param options how to resize the cropped image to the required size
     * @param saveUri optional, if not null the cropped image is saved to it and returned as Uri
     * @param saveFormat the compression format for storing the cropped image to Uri
     * @param saveQuality the compression quality for storing the cropped image to Uri
     */
    public CropTask(CropImageView view, Bitmap bitmap, float[] cropPoints, int cropX, boolean fixAspectRatio, int aspectX, int aspectY, int outWidth, int outHeight, boolean flipH, boolean flipV, CropImageView.RequestSizeOptions options, Uri saveUri, Bitmap.CompressFormat saveFormat, int saveQuality) {
        // The view is held weakly so a pending task does not keep it reachable. Its context is
        // read now and held strongly.
        viewRef = new WeakReference<>(view);
        context = view.getContext();
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        // With sourceUri null and both original sizes 0, doInBackground takes the bitmap path.
        this.sourceUri = null;
        this.cropX = cropX;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.reqWidth = 0;
        this.reqHeight = 0;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.flipH = flipH;
        this.flipV = flipV;
        this.options = options;
        this.saveUri = saveUri;
        this.saveFormat = saveFormat;
        this.saveQuality = saveQuality;
    }

    /**
     * Crops the specified rectangle from the image at the specified source Uri.
     *
     * @param view the view that is requesting the bitmap cropping
     * @param sourceUri the uri of the image to crop
     * @param cropPoints the points of the rectangle to be cropped
     * @param rotateDegrees rotation degrees passed to the crop
     * @param orgWidth the original width of the whole source image (before subset cropping)
     * @param orgHeight the original height of the whole source image (before subset cropping)
     * @param fixAspectRatio is to fix crop window to specific aspect ratio
     * @param aspectRatioX the X aspect ratio to crop by
     * @param aspectRatioY the Y aspect ratio to crop by
     * @param outWidth required crop image width
     * @param outHeight required crop image height
     * @param flipH is need to horizontally flip the cropped image
     * @param flipV is need to vertically flip the cropped image
     * @param options how to resize the cropped image to the required size
     * @param saveUri optional, if not null the cropped image is saved to it and returned as Uri
     * @param saveFormat the compression format for storing the cropped image to Uri
     * @param saveQuality the compression quality for storing the cropped image to Uri
     */
    public CropTask(CropImageView view, Uri sourceUri, float[] cropPoints, int rotateDegrees, int orgWidth, int orgHeight, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY, int outWidth, int outHeight, boolean flipH, boolean flipV, CropImageView.RequestSizeOptions options, Uri saveUri, Bitmap.CompressFormat saveFormat, int saveQuality) {
        viewRef = new WeakReference<>(view);
        context = view.getContext();
        this.sourceUri = sourceUri;
        this.cropPoints = cropPoints;
        // The rotation is stored in cropX, the same field the bitmap constructor fills, so both
        // paths pass it the same way.
        this.cropX = rotateDegrees;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectX = aspectRatioX;
        this.aspectY = aspectRatioY;
        this.reqWidth = orgWidth;
        this.reqHeight = orgHeight;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.flipH = flipH;
        this.flipV = flipV;
        this.options = options;
        this.saveUri = saveUri;
        this.saveFormat = saveFormat;
        this.saveQuality = saveQuality;
        // bitmap is null here. sourceUri is checked first, so a non-null sourceUri always takes
        // the Uri path.
        this.bitmap = null;
    }

    // endregion

    // region: Task methods

    /**
     * Crop image in background.
     */
    @Override
    public CropResult doInBackground(Void... params) {
        try {
            // A task cancelled before it starts returns null, and onPostExecute ignores null.
            if (!isCancelled()) {

                CropHelper.CropBitmapResult bitmapSampled;
                if(sourceUri != null) {
                    bitmapSampled = CropHelper.cropBitmapFromUri(this.context, this.sourceUri, this.cropPoints, this.cropX, this.reqWidth, this.reqHeight, this.fixAspectRatio, this.aspectX, this.aspectY, this.outWidth, this.outHeight, this.flipH, this.flipV);
                } else if(bitmap != null) {
                    bitmapSampled = CropHelper.cropBitmap(this.bitmap, this.cropPoints, this.cropX, this.fixAspectRatio, this.aspectX, this.aspectY, this.flipH, this.flipV);
                } else {
                    // When neither source is set, the result carries a null bitmap with sample
                    // size 1 rather than an error.
                    return new CropResult((Bitmap) null, 1);
                }
                // Both paths are resized by outWidth, outHeight and options before being returned
                // or saved.
                Bitmap bitmap = CropHelper.resizeBitmap(bitmapSampled.bitmap, this.outWidth, this.outHeight, this.options);

                // Without saveUri, the bitmap goes back to the view. With it, the bitmap is
                // written, recycled here, and only the Uri is returned.
                if (this.saveUri == null) {
                    return new CropResult(bitmap, bitmapSampled.sampleSize);
                } else {
                    CropHelper.writeBitmapToUri(this.context, bitmap, this.saveUri, this.saveFormat, this.saveQuality);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return new CropResult(this.saveUri, bitmapSampled.sampleSize);
                }
            }
            return null;
        } catch (Exception e) {
            // Any exception from cropping, resizing or writing becomes an error result instead of
            // crashing the background thread.
            return new CropResult(e, this.saveUri != null);
        }
    }

    /**
     * Once complete, notify the crop view if it is still around, else recycle the bitmap.
     */
    @Override
    public void onPostExecute(CropResult result) {
        // null means the task was cancelled in the background, so there is nothing to deliver or
        // recycle.
        if (result != null) {
            boolean completeCalled = false;
            // The result is delivered only if the task was not cancelled and the view is still
            // reachable.
            if (!isCancelled()) {
                CropImageView view = this.viewRef.get();
                if (view != null) {
                    completeCalled = true;
                    view.a0 = null;
                    view.g();
                    if (view.M != null) {
                        // Crop points, rectangles and rotation are read from the view now, on the
                        // UI thread, not as they were when the crop started.
                        view.M.onCropImageComplete(
                                view,
                                new CropImageView.CropResult(
                                        view.u,
                                        view.N,
                                        result.bitmap,
                                        result.uri,
                                        result.error,
                                        view.getCropPoints(),
                                        view.getCropRect(),
                                        view.getWholeImageRect(),
                                        view.getRotatedDegrees(),
                                        result.sampleSize));
                    }
                }
            }
            // A bitmap that never reached a view has no other owner, so it is recycled here.
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    // endregion

    //region: Result holder

    /**
     * Cropping result holder.
     */
    public static final class CropResult {

        /** cropping bitmap to set */
        public final Bitmap bitmap;

        /** the loaded bitmap sample size from original cropping */
        public final int sampleSize;

        /** cropping uri image to set */
        public final Uri uri;

        /** error that occurred during cropping  */
        public final Exception error;

        /**
         * Exactly one of bitmap, uri and error is set by each constructor.
         */
        public CropResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = null;
            this.error = null;
            this.sampleSize = sampleSize;
        }
        
        public CropResult(Uri uri, int sampleSize) {
            this.bitmap = null;
            this.uri = uri;
            this.error = null;
            this.sampleSize = sampleSize;
        }
        
        /**
         * An error result reports sample size 1 and keeps neither bitmap nor uri.
         */
        public CropResult(Exception error, boolean isSave) {
            this.bitmap = null;
            this.uri = null;
            this.error = error;
            this.sampleSize = 1;
        }
    }

    // endregion

}
