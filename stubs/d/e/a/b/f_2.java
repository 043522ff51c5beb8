// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/** Hands a load to the executor for images on disk or to the one for the rest. */
public class f_2 implements Runnable {
    final g engine;
    final j task;

    public f_2(g engine, j task) {
        this.engine = engine;
        this.task = task;
    }

    @Override
    public void run() {
        File cached = ImageLoader.getInstance().getDiskCache().get(task.info.uri);
        engine.a();
        (cached != null && cached.exists() ? engine.c : engine.b).execute(task);
    }
}
