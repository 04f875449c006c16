// Stand-in for com.mingyang.common.manager.ThreadPoolManager (the vendor's common module, not
// served here): runs tasks on a real pool of background threads.
package com.mingyang.common.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ThreadPoolManager");
        t.setDaemon(true);
        return t;
    });

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
