// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.d.b.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.concurrent.Executor;

public class a {
    /** A task executor of this many threads at this priority. */
    public static Executor i(int threadPoolSize, int threadPriority, d.e.a.b.m.g tasksProcessingType) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, QueueProcessingType.valueOf(tasksProcessingType.name()));
    }

    /** The app's cache folder, on external storage when preferred and possible. */
    public static File t(Context context, boolean preferExternal) {
        return StorageUtils.getCacheDirectory(context, preferExternal);
    }
}
