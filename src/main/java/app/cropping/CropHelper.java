package app.cropping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap work for the cropping tasks: decode sampled, crop, resize and write.
 */
public final class CropHelper {

    /**
     * Decodes the image at the largest power-of-two sample size that keeps it at least the requested
     * size. For example, 400×800 asked as 100×100 is decoded at 4, as 100×200.
     */
    public static CropBitmapResult decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= Math.max(reqWidth, 1) && options.outHeight / (sampleSize * 2) >= Math.max(reqHeight, 1)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(context, uri, options);
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + uri);
        }
        return new CropBitmapResult(bitmap, sampleSize);
    }

    static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(stream, null, options);
        }
    }

    /**
     * Decodes the image for its original size, then crops it as cropBitmap does; the points are in
     * the original image's pixels.
     */
    public static CropBitmapResult cropBitmapFromUri(Context context, Uri uri, float[] points, int degrees, int orgWidth, int orgHeight,
                                                     boolean fixAspectRatio, int aspectX, int aspectY, int reqWidth, int reqHeight,
                                                     boolean flipH, boolean flipV) throws IOException {
        CropBitmapResult decoded = decodeSampledBitmap(context, uri, orgWidth, orgHeight);
        float[] scaled = new float[points.length];
        for (int i = 0; i < points.length; i++) {
            scaled[i] = points[i] / decoded.sampleSize;
        }
        Bitmap cropped = cropBitmap(decoded.bitmap, scaled, degrees, fixAspectRatio, aspectX, aspectY, flipH, flipV).bitmap;
        return new CropBitmapResult(cropped, decoded.sampleSize);
    }

    /**
     * Turns the bitmap by the degrees, cuts out the bounds of the points (given in the bitmap's own
     * pixels, turned with it) and flips the result as asked.
     */
    public static CropBitmapResult cropBitmap(Bitmap bitmap, float[] points, int degrees, boolean fixAspectRatio, int aspectX,
                                              int aspectY, boolean flipH, boolean flipV) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        RectF whole = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(whole);
        float[] mapped = points.clone();
        matrix.mapPoints(mapped);
        RectF bounds = new RectF(mapped[0], mapped[1], mapped[0], mapped[1]);
        for (int i = 2; i < mapped.length; i += 2) {
            bounds.union(mapped[i], mapped[i + 1]);
        }
        bounds.offset(-whole.left, -whole.top);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Rect rect = new Rect(Math.max(0, Math.round(bounds.left)), Math.max(0, Math.round(bounds.top)),
                Math.min(rotated.getWidth(), Math.round(bounds.right)), Math.min(rotated.getHeight(), Math.round(bounds.bottom)));
        Matrix flip = new Matrix();
        flip.setScale(flipH ? -1 : 1, flipV ? -1 : 1);
        return new CropBitmapResult(Bitmap.createBitmap(rotated, rect.left, rect.top, rect.width(), rect.height(), flip, true), 1);
    }

    /**
     * RESIZE_EXACT gives the size asked; RESIZE_FIT scales to fit inside it, keeping the aspect
     * ratio; RESIZE_INSIDE does so only to shrink a larger bitmap; anything else, or no size, keeps
     * the bitmap.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height, CropImageView.RequestSizeOptions options) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        if (options == CropImageView.RequestSizeOptions.RESIZE_EXACT) {
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        if (options == CropImageView.RequestSizeOptions.RESIZE_FIT || (options == CropImageView.RequestSizeOptions.RESIZE_INSIDE && scale < 1)) {
            return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        return bitmap;
    }

    /** Compresses the bitmap into the Uri's output stream. */
    public static void writeBitmapToUri(Context context, Bitmap bitmap, Uri uri, Bitmap.CompressFormat format, int quality) throws IOException {
        try (OutputStream stream = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(format, quality, stream);
        }
    }

    /** A decoded or cropped bitmap with the sample size it was decoded at. */
    public static final class CropBitmapResult {
        public final Bitmap bitmap;
        public final int sampleSize;

        public CropBitmapResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    /** A bitmap with the degrees it is to be turned by. */
    public static final class RotatedBitmap {
        public final Bitmap bitmap;
        public final int degrees;

        public RotatedBitmap(Bitmap bitmap, int degrees) {
            this.bitmap = bitmap;
            this.degrees = degrees;
        }
    }
}
