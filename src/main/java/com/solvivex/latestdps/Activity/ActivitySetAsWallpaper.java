/*
 * Shows one wallpaper, whose URL arrives as the WALLPAPER_IMAGE_URL intent extra, in a crop view
 * and offers a dialog for choosing where to set it. onCreate builds a loading dialog. It then
 * fills every unset field of an image-loader configuration builder with a default and installs
 * that configuration into the shared loader instance, if the loader has none yet. Last, it asks
 * the loader for the image at screen size, and the bitmap reaches the crop view through a
 * listener's onLoadingComplete. The options menu opens a chooser dialog whose three rows each get
 * a listener built from this activity and that dialog, and returnToMainWithSuccess returns to
 * MainActivity with a toast.
 */
package com.solvivex.latestdps.Activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.wallpaper.ui.SetWallpaperActionListener;
import app.wallpaper.ui.SetWallpaperClickListener;
import app.wallpaper.ui.SetWallpaperDialogClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.solvivex.latestdps.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import d.e.a.b.e_2;
import d.e.a.b.f_2;
import d.e.a.b.j;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class ActivitySetAsWallpaper extends AppCompatActivity {

    /**
     * Built in onCreate from the loading layout, sized to wrap its content, on a side_nav_bar
     * background; it cannot be cancelled with back or an outside tap.
     */
    public Dialog loadingDialog;
    public CropImageView cropImageView;
    public RelativeLayout rootLayout;
    public Toolbar toolbar;
    public String wallpaperUrl;
    public Bitmap bitmap = null;

    /**
     * Static and given the activity explicitly; requireNonNull throws NullPointerException for a
     * null argument before any intent is built.
     */
    public static void returnToMainWithSuccess(ActivitySetAsWallpaper activitySetAsWallpaper) {
        Objects.requireNonNull(activitySetAsWallpaper);
        Intent intent2 = new Intent(activitySetAsWallpaper, MainActivity.class);
        // An existing MainActivity is brought forward and every activity above it,
        // this one included, is finished.
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activitySetAsWallpaper.startActivity(intent2);
        Toast.makeText(activitySetAsWallpaper, "Wallpaper Set Successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the cropper's request code is handled; any other code does nothing beyond the super
     * call. The result parcel is read from the CROP_IMAGE_EXTRA_RESULT extra when data is present.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CropImage.ActivityResult imageResult;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (data != null) {
                imageResult = data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
            } else {
                imageResult = null;
            }
            // RESULT_OK carries the output Uri. The error code carries the exception
            // instead.
            if (resultCode == RESULT_OK) {
                Uri parse = imageResult.getUri();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception exc = imageResult.getError();
            }
        }
    }

    /**
     * Order matters here: the loader configuration has to be installed before the load below,
     * because the load reads loader.a and throws IllegalStateException while it is still null.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_as_wallpaper);
        // When the extra is missing this is null, and TextUtils.isEmpty treats null like an empty
        // string, so the load takes the empty-URL branch.
        this.wallpaperUrl = getIntent().getStringExtra("WALLPAPER_IMAGE_URL");
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setTitle("");
        setSupportActionBar(this.toolbar);
        this.rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        Dialog dialog = new Dialog(this);
        this.loadingDialog = dialog;
        dialog.setContentView(R.layout.loading);
        this.loadingDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.side_nav_bar));
        this.loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.loadingDialog.setCancelable(false);
        this.cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        // Initializes the image loader with its default configuration
        d.e.a.b.d_2 imageLoader = d.e.a.b.d_2.b();
        Context applicationContext = getApplicationContext();
        // For each field of the builder that is still null, a default is created below; a field
        // already set is kept. For the two executor fields, flag d or e is set to true in that
        // case.
        e_2.b_2 configBuilder = new e_2.b_2(applicationContext);
        QueueProcessingType processingType = QueueProcessingType.FIFO;
        if (configBuilder.b == null) {
            // Built by DefaultConfigurationFactory with the arguments 3 and 3 and FIFO task order;
            // the same call fills field c below.
            configBuilder.b = DefaultConfigurationFactory.createExecutor(3, 3, processingType);
        } else {
            configBuilder.d = true;
        }
        if (configBuilder.c == null) {
            configBuilder.c = DefaultConfigurationFactory.createExecutor(3, 3, processingType);
        } else {
            configBuilder.e = true;
        }
        // The disk cache needs a file-name generator, so a hash-code generator is created first if
        // none is set.
        if (configBuilder.g == null) {
            if (configBuilder.h == null) {
                configBuilder.h = new HashCodeFileNameGenerator();
            }
            Context context = configBuilder.a;
            FileNameGenerator fileNameGenerator = configBuilder.h;
            // Passing false asks StorageUtils for the cache directory without preferring external
            // storage. The call with true below supplies the cache's first constructor argument,
            // and this directory, or its uil-images child, is the second.
            File cacheDir = StorageUtils.getCacheDirectory(context, false);
            File file = new File(cacheDir, "uil-images");
            // mkdir creates only this last path segment; if it already exists or is created the
            // subfolder is used, and if creation fails the parent cache directory is used as is.
            if (file.exists() || file.mkdir()) {
                cacheDir = file;
            }
            configBuilder.g = new UnlimitedDiskCache(StorageUtils.getCacheDirectory(context, true), cacheDir, fileNameGenerator);
        }
        if (configBuilder.f == null) {
            ActivityManager activityManager = (ActivityManager) configBuilder.a.getSystemService(Context.ACTIVITY_SERVICE);
            // The memory class is given in megabytes.
            int memoryClass = activityManager.getMemoryClass();
            // Only when FLAG_LARGE_HEAP is set does the larger
            // memory class apply.
            if ((configBuilder.a.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                memoryClass = activityManager.getLargeMemoryClass();
            }
            // Megabytes to bytes, with one eighth given to the memory cache; e.g. a memory class
            // of 256 gives 268,435,456 bytes and an LRU cache of 33,554,432 bytes (32 MB).
            int i = 1048576 * memoryClass;
            configBuilder.f = new LruMemoryCache(i / 8);
        }
        if (configBuilder.i == null) {
            configBuilder.i = new BaseImageDownloader(configBuilder.a);
        }
        if (configBuilder.j == null) {
            // The false argument turns decoder logging off.
            configBuilder.j = new BaseImageDecoder(false);
        }
        if (configBuilder.k == null) {
            d.e.a.b.c_2.b_2 optionsBuilder = new d.e.a.b.c_2.b_2();
            configBuilder.k = new d.e.a.b.c_2(optionsBuilder, null);
        }
        e_2 configuration = new e_2(configBuilder, null);
        // Locking the shared instance keeps two initializations from both seeing a null
        // configuration. The first one to get here wins, and later calls only log a warning.
        synchronized (imageLoader) {
            if (imageLoader.a == null) {
                L.d("Initialize ImageLoader with configuration");
                imageLoader.b = new d.e.a.b.g(configuration);
                imageLoader.a = configuration;
            } else {
                L.w("Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
        // Loads the wallpaper image and shows it in the crop view
        d.e.a.b.d_2 loader = d.e.a.b.d_2.b();
        String url = this.wallpaperUrl;
        // onLoadingComplete puts the loaded bitmap into the crop view. It is also called with null for an empty
        // URL, which clears the view.
        SimpleImageLoadingListener listener = new SimpleImageLoadingListener() {
            public void onLoadingComplete(String str, View view, Bitmap bitmap) {
                ActivitySetAsWallpaper.this.cropImageView.setImageBitmap(bitmap);
            }

            public void onLoadingFailed(String str, View view, FailReason failReason) {
            }

            public void onLoadingCancelled(String str, View view) {
            }
        };
        e_2 loaderConfiguration = loader.a;
        if (loaderConfiguration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        DisplayMetrics displayMetrics = loaderConfiguration.a_4.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // The target size is the full screen in pixels, e.g. 1080x2340, and it also becomes part
        // of the memory cache key below.
        ImageSize targetSize = new ImageSize(screenWidth, screenHeight);
        d.e.a.b.c_2 options = loader.a.m;
        ViewScaleType scaleType = ViewScaleType.CROP;
        // No view is attached, so the image reaches the crop view only through the listener.
        NonViewAware imageAware = new NonViewAware(url, targetSize, scaleType);
        e_2 currentConfiguration = loader.a;
        if (currentConfiguration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        if (options == null) {
            options = currentConfiguration.m;
        }
        // With a null or empty URL, the key recorded under this aware's id is removed and a
        // drawable is fetched only when option b is nonzero. The listener then gets a null bitmap,
        // which clears the crop view.
        if (TextUtils.isEmpty(url)) {
            loader.b.e.remove(imageAware.getId());
            if (options.e != null || options.b != 0) {
                Resources resources = loader.a.a_4;
                int emptyImageRes = options.b;
                if (emptyImageRes != 0) {
                    resources.getDrawable(emptyImageRes);
                }
            }
            listener.onLoadingComplete(url, null, null);
        } else {
            DisplayMetrics maxMetrics = loader.a.a_4.getDisplayMetrics();
            int maxWidth = maxMetrics.widthPixels;
            int maxHeight = maxMetrics.heightPixels;
            int awareWidth = imageAware.getWidth();
            // A non-positive width or height falls back to the screen size. Here the aware already
            // carries the screen size, so both choices give the same numbers.
            int width = awareWidth > 0 ? awareWidth : maxWidth;
            int awareHeight = imageAware.getHeight();
            int height = awareHeight > 0 ? awareHeight : maxHeight;
            ImageSize imageSize = new ImageSize(width, height);
            // The key joins the URL and size; e.g. "w.jpg" at 1080x2340 gives "w.jpg_1080x2340",
            // so the same URL at another size is cached separately.
            String memoryCacheKey = new StringBuilder(url).append("_").append(imageSize.getWidth()).append("x").append(imageSize.getHeight()).toString();
            // The key is recorded under the aware's id in loader.b.e; the empty-URL branch removes
            // this same entry.
            loader.b.e.put(imageAware.getId(), memoryCacheKey);
            Bitmap cachedBitmap = loader.a.i.get(memoryCacheKey);
            // A recycled bitmap can no longer be drawn, so it counts as a cache miss and is loaded
            // again.
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                L.d("Load image from memory cache [%s]", memoryCacheKey);
                // When option p is set, even a cached bitmap goes through a display task;
                // otherwise the listener gets it at once on this thread.
                if (options.p != null) {
                    d.e.a.b.g lockEngine = loader.b;
                    // One ReentrantLock per URL is created on first use and kept in loader.b.f, so
                    // loads of the same URL share it. This map read and put is not itself locked.
                    ReentrantLock lock = lockEngine.f.get(url);
                    if (lock == null) {
                        lock = new ReentrantLock();
                        lockEngine.f.put(url, lock);
                    }
                    d.e.a.b.h loadingInfo = new d.e.a.b.h(url, imageAware, imageSize, memoryCacheKey, options, listener, null, lock);
                    d.e.a.b.g taskEngine = loader.b;
                    Handler handler = d.e.a.b.d_2.a(options);
                    d.e.a.b.l displayTask = new d.e.a.b.l(taskEngine, cachedBitmap, loadingInfo, handler);
                    // When option s is set the task runs on the calling thread; otherwise it goes
                    // to executor c after executorEngine.a() is called.
                    if (options.s) {
                        displayTask.run();
                    } else {
                        d.e.a.b.g executorEngine = loader.b;
                        executorEngine.a();
                        executorEngine.c.execute(displayTask);
                    }
                } else {
                    Objects.requireNonNull(options.q);
                    listener.onLoadingComplete(url, null, cachedBitmap);
                }
            } else {
                // On a miss, the loading drawable is fetched only when option a is nonzero.
                if (options.d_4 != null || options.a != 0) {
                    Resources resources = loader.a.a_4;
                    int loadingImageRes = options.a;
                    if (loadingImageRes != 0) {
                        resources.getDrawable(loadingImageRes);
                    }
                }
                d.e.a.b.g lockEngine = loader.b;
                ReentrantLock lock = lockEngine.f.get(url);
                if (lock == null) {
                    lock = new ReentrantLock();
                    lockEngine.f.put(url, lock);
                }
                d.e.a.b.h loadingInfo = new d.e.a.b.h(url, imageAware, imageSize, memoryCacheKey, options, listener, null, lock);
                d.e.a.b.g taskEngine = loader.b;
                Handler handler = d.e.a.b.d_2.a(options);
                j loadTask = new j(taskEngine, loadingInfo, handler);
                // When option s is set the load runs on the calling thread; otherwise it is
                // wrapped in f_2 and submitted to executor d_4.
                if (options.s) {
                    loadTask.run();
                } else {
                    d.e.a.b.g executorEngine = loader.b;
                    executorEngine.d_4.execute(new f_2(executorEngine, loadTask));
                }
            }
        }
    }

    /**
     * Returns true for the up button and the set item; any other item is handed to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar's up button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (menuItem.getItemId() == R.id.menu_set) {
            final Dialog dialog = new Dialog(this, R.style.DialogCustomTheme);
            // It has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_set);
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.llHome);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.llLock);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.llBoth);
            // Each row gets its own listener class, and each listener receives this activity and
            // the dialog so it can close it.
            linearLayout.setOnClickListener(new SetWallpaperClickListener(this, dialog));
            linearLayout2.setOnClickListener(new SetWallpaperDialogClickListener(this, dialog));
            linearLayout3.setOnClickListener(new SetWallpaperActionListener(this, dialog));
            dialog.show();
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu_detail menu is expected to hold the menu_set item that opens the
        // chooser above.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
