// Stand-in for the architecture components' ComputableLiveData (not served by any registry),
// under the short name the database classes extend: field b is the live data, a() invalidates
// it and b() computes its value. Values are computed one at a time on a background thread while
// b has observers, and are posted to the main thread.
package android.arch.lifecycle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class b<T> {
    private static final Executor COMPUTE = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "live-data-compute");
        thread.setDaemon(true);
        return thread;
    });

    public final LiveData<T> b = new LiveData<T>() {
        @Override
        protected void onActive() {
            // This recomputes on every activation, while ComputableLiveData does so only after
            // invalidation.
            COMPUTE.execute(recompute);
        }
    };

    private final Runnable recompute = () -> b.postValue(b());

    public void a() {
        if (b.hasActiveObservers()) {
            COMPUTE.execute(recompute);
        }
    }

    protected abstract T b();
}
