/*
 * Holds one set of executors for the app: disk, network, serial and main thread. Callers share a
 * single instance through getInstance, which creates it on the first call. The four-argument
 * constructor lets each executor be supplied directly.
 */
package com.zaltaza.busfinder;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private static AppExecutors instance;

    public static AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    private final Executor diskExecutor;

    private final Executor networkExecutor;

    private final Executor mainExecutor;
    private final Executor serialExecutor;

    public AppExecutors() {
        // The defaults are a single-thread disk executor, a pool of three network threads, a
        // single-thread serial executor and a main-thread executor, in the four-argument
        // constructor's order.
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3),
                 Executors.newSingleThreadExecutor(),new MainThreadExecutor());
    }

    public AppExecutors(Executor diskExecutor, Executor networkExecutor, Executor serialExecutor, Executor mainExecutor) {
        this.diskExecutor = diskExecutor;
        this.networkExecutor = networkExecutor;
        this.serialExecutor = serialExecutor;
        this.mainExecutor = mainExecutor;
    }


    public Executor getMainExecutor() {
        return mainExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    /**
     * Posts each task to a handler bound to the main looper, so tasks run later on the main
     * thread, in posting order, rather than inline in the caller.
     */
    private static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
