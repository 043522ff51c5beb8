/*
 * Runs BitmapLoadTask and CropTask under Robolectric against one CropImageView and checks what
 * reaches it. load and crop each set a lambda on the view that records the outcome in an array
 * field, start the task, then idle until that field is filled. The bitmaps are small and built in
 * code, so the expected sizes and pixel colours can be worked out by hand.
 */
package app.cropping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.solvivex.latestdps.Screens;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class CroppingTest {
    final CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
    /**
     * loaded holds the Uri the lambda was given, then its error or "no error"; cropped holds the
     * latest crop result.
     */
    final Object[] loaded = new Object[2];
    final CropImageView.CropResult[] cropped = new CropImageView.CropResult[1];

    static File write(Bitmap bitmap, Bitmap.CompressFormat format) throws Exception {
        File file = File.createTempFile("image", format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /** 40×20: the left 10 columns red, the rest blue. */
    static Bitmap redLeftEdge() {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 20; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        return bitmap;
    }

    void load(Uri uri) {
        view.L = (cropView, loadedUri, error) -> {
            loaded[0] = loadedUri;
            // A null error is stored as the text "no error", so loaded[1] turns non-null on
            // success as well; that is what ends the wait below.
            loaded[1] = error == null ? "no error" : error;
        };
        new BitmapLoadTask(view, uri).execute();
        Screens.idleUntil(() -> loaded[1] != null);
    }

    @Test
    public void bitmapLoadTaskSamplesTheImageAndReadsItsExifRotation() throws Exception {
        Bitmap big = Bitmap.createBitmap(1280, 1920, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.GREEN);
        File file = write(big, Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Uri uri = Uri.fromFile(file);
        load(uri);
        assertEquals("no error", loaded[1]);
        assertEquals(uri, loaded[0]);
        assertEquals(uri, view.N);
        assertEquals(90, view.v);
        // the screen is 320×470: 4 is the largest power of two that keeps the image at least that size
        assertEquals(4, view.sampleSize);
        // 1280 and 1920 divided by 4 give these 320 and 480; a sample of 8 would give 1280 / 8 =
        // 160, under the 320 width. Width and height are the stored ones, so the test expects the
        // sampled bitmap not yet turned by the EXIF 90 degrees.
        assertEquals(320, view.u.getWidth());
        assertEquals(480, view.u.getHeight());
    }

    @Test
    public void bitmapLoadTaskHandsAnUnreadableUriToTheListenerAsTheError() {
        // getAbsoluteFile gives a full path to a file that is never created, so opening the Uri
        // fails.
        Uri missing = Uri.fromFile(new File("no-such-image.png").getAbsoluteFile());
        load(missing);
        assertEquals(missing, loaded[0]);
        assertNotNull(((Exception) loaded[1]).getMessage());
        assertNull(view.u);
    }

    void crop(CropTask task) {
        view.M = (cropView, result) -> cropped[0] = result;
        task.execute();
        Screens.idleUntil(() -> cropped[0] != null);
    }

    @Test
    public void cropTaskTurnsCutsFlipsAndResizesABitmap() {
        // The four corners of the red 10×20 strip at the left of the 40×20 image.
        float[] leftEdge = {0, 0, 10, 0, 10, 20, 0, 20};
        crop(new CropTask(view, redLeftEdge(), leftEdge, 90, false, 1, 1, 0, 0, false, false,
                CropImageView.RequestSizeOptions.NONE, null, Bitmap.CompressFormat.PNG, 100));
        Bitmap turned = cropped[0].bitmap;
        assertNull(cropped[0].error);
        // Turning the 10-wide, 20-high strip by 90 degrees makes it 20 wide and 10 high. Since
        // only the red strip is cut out, its middle point (10, 5) is red.
        assertEquals(20, turned.getWidth());
        assertEquals(10, turned.getHeight());
        assertEquals(Color.RED, turned.getPixel(10, 5));

        // Cleared so the next wait holds until the second task reports, and not on the first
        // result.
        cropped[0] = null;
        float[] whole = {0, 0, 40, 0, 40, 20, 0, 20};
        // The whole image with no turn, 8×4 with RESIZE_EXACT and a horizontal flip. The flip
        // moves the red columns 0 to 9 to 30 to 39, and at a fifth of the width these land in
        // columns 6 to 7, so column 7 is red and column 0 is blue.
        crop(new CropTask(view, redLeftEdge(), whole, 0, false, 1, 1, 8, 4, true, false,
                CropImageView.RequestSizeOptions.RESIZE_EXACT, null, Bitmap.CompressFormat.PNG, 100));
        Bitmap flipped = cropped[0].bitmap;
        assertEquals(8, flipped.getWidth());
        assertEquals(4, flipped.getHeight());
        assertEquals(Color.RED, flipped.getPixel(7, 2));
        assertEquals(Color.BLUE, flipped.getPixel(0, 2));
    }

    @Test
    public void cropTaskCropsAnImageUriIntoTheSaveUri() throws Exception {
        Uri source = Uri.fromFile(write(redLeftEdge(), Bitmap.CompressFormat.PNG));
        Uri save = Uri.fromFile(File.createTempFile("cropped", ".png"));
        // Points 10 to 40 across cut out the 30×20 blue part. With 15×15 and RESIZE_INSIDE the
        // scale is min(15 / 30, 15 / 20) = 0.5, which gives the 15×10 asserted below.
        float[] rightPart = {10, 0, 40, 0, 40, 20, 10, 20};
        crop(new CropTask(view, source, rightPart, 0, 40, 20, false, 1, 1, 15, 15, false, false,
                CropImageView.RequestSizeOptions.RESIZE_INSIDE, save, Bitmap.CompressFormat.PNG, 100));
        assertEquals(save, cropped[0].uri);
        // With a save Uri, the result carries that Uri and no bitmap, so the written file is
        // decoded to check it.
        assertNull(cropped[0].bitmap);
        try (InputStream in = new FileInputStream(save.getPath())) {
            Bitmap written = BitmapFactory.decodeStream(in);
            assertEquals(15, written.getWidth());
            assertEquals(10, written.getHeight());
            assertEquals(Color.BLUE, written.getPixel(0, 5));
        }
    }

    @Test
    public void cropTaskTurnsAFailureIntoTheResultsError() {
        Uri missing = Uri.fromFile(new File("no-such-image.png").getAbsoluteFile());
        // All-zero points are enough here, since the source cannot be read at all.
        crop(new CropTask(view, missing, new float[8], 0, 40, 20, false, 1, 1, 0, 0, false, false,
                CropImageView.RequestSizeOptions.NONE, null, Bitmap.CompressFormat.PNG, 100));
        // The failure comes back in the result's error, with neither a bitmap nor a Uri set.
        assertNotNull(cropped[0].error);
        assertNull(cropped[0].bitmap);
        assertNull(cropped[0].uri);
    }
}
