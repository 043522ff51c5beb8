// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b;

import android.content.Context;
import android.content.res.Resources;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

/** The loader's configuration. */
public class e_2 {
    public final Resources a_4;
    public final MemoryCache i;
    public final c_2 m;
    final Executor taskExecutor;
    final Executor cachedTaskExecutor;
    final ImageLoaderConfiguration real;

    public e_2(b_2 builder, Object unused) {
        a_4 = builder.a.getResources();
        i = builder.f;
        m = builder.k;
        taskExecutor = builder.b;
        cachedTaskExecutor = builder.c;
        real = new ImageLoaderConfiguration.Builder(builder.a).taskExecutor(builder.b).taskExecutorForCachedImages(builder.c)
                .memoryCache(builder.f).diskCache(builder.g).imageDownloader(builder.i).imageDecoder(builder.j)
                .defaultDisplayImageOptions(builder.k.real).build();
    }

    public static class b_2 {
        /** The application context. */
        public final Context a;
        /** Executors for loads and for loads from the disk cache. */
        public Executor b, c;
        /** Whether those executors were given rather than made. */
        public boolean d, e;
        public MemoryCache f;
        public DiskCache g;
        public FileNameGenerator h;
        public ImageDownloader i;
        public ImageDecoder j;
        public c_2 k;

        public b_2(Context context) {
            a = context.getApplicationContext();
        }
    }
}
