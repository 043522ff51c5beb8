// Shim for Universal Image Loader under the name ActivitySetAsWallpaper uses; it hands on to the real library.
package d.e.a.b;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

/** The loader's engine: its executors, each target's pending cache key and each URI's lock. */
public class g {
    public final Map<Integer, String> e = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, ReentrantLock> f = new WeakHashMap<>();
    Executor b;
    public Executor c;
    public final Executor d_4 = DefaultConfigurationFactory.createTaskDistributor();

    public g(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.real);
        b = configuration.taskExecutor;
        c = configuration.cachedTaskExecutor;
    }

    /** Makes new executors for any that were shut down. */
    public void a() {
        if (b instanceof ExecutorService && ((ExecutorService) b).isShutdown()) {
            b = DefaultConfigurationFactory.createExecutor(3, 3, QueueProcessingType.FIFO);
        }
        if (c instanceof ExecutorService && ((ExecutorService) c).isShutdown()) {
            c = DefaultConfigurationFactory.createExecutor(3, 3, QueueProcessingType.FIFO);
        }
    }
}
