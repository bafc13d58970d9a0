package com.calmerex.whatsall.automessenger_free.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/* The AppExecutors class creates and provides instances of Executors
 using a Singleton design pattern.*/
public final class AppExecutors {
    // For Singleton instantiation
    private static final Object lock = new Object();
    private static volatile AppExecutors instance;

    private final Executor networkIO;

    /**
     * This is a single thread, so disk tasks run one at a time in the order they were submitted.
     */
    public final Executor diskIO;

    private final Executor mainThread;

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    /**
     * The first call builds all three executors; later calls return the same instance.
     */
    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    /**
     * An Executor that runs its commands on the main thread.
     */
    static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so commands run on the main thread in posting order, after
         * execute has returned.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            /* The post method is used to run commands on the MainThread. It is handled
            via a Handler from Looper for Main.*/
            handler.post(command);
        }
    }
}
