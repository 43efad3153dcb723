/*
 * Holds shared threading state in statics. getPool builds one IO pool on first use, execute3
 * registers a task and submits it there, and cancel moves a task's state to 4 and interrupts its
 * worker. runningTasks links execute3 and Task.unregister, so a task counts as running from
 * submission until its success is delivered.
 */
package app.threadpool;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import executor.DeliveryExecutor;
import tasks.HideControlsTask;

/**
 * 线程池管理器
 *
 * 提供了一个线程池,统一调度安排
 */
public abstract class ThreadManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Timer backgroundTimer = new Timer();
    public static final HashMap typePools = new HashMap();
    public static final ConcurrentHashMap runningTasks = new ConcurrentHashMap();
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static DeliveryExecutor cpuPool;

    public static void cancel(final Task task) {
        if (task != null) {
            // Locking on the state object makes the check and the switch to 4 atomic with respect
            // to other cancel calls.
            synchronized (task.state) {
                if (task.state.get() > 1) {
                    return;
                }
                // Only from 0 or 1, so a task that has just finished keeps its state.
                if (!task.state.compareAndSet(0, 4) && !task.state.compareAndSet(1, 4)) {
                    return;
                }
            }
            if (task.thread != null) {
                task.thread.interrupt();
            }
            Task.getExecutor().execute(new HideControlsTask(3, task));
            return;
        }
    }

    public static void execute3(Task task) {
        Executor pool = getPool();
        ConcurrentHashMap concurrentHashMap = runningTasks;
        // Checking and inserting under one lock stops two concurrent calls from both submitting
        // the same task. A task unregistered after success can pass this check again, but its run
        // then does nothing because its state is no longer 0.
        synchronized (concurrentHashMap) {
            if (concurrentHashMap.get(task) != null) {
                Log.e("ThreadUtils", "Task can only be executed once.");
                return;
            }
            concurrentHashMap.put(task, pool);
        }
        pool.execute(task);
    }

    public static ExecutorService getPool() {
        HashMap hashMap = typePools;
        // Pools sit in a two-level map, key -4 and then key 5. Both levels are created on the
        // first call, so every later call returns the same executor.
        synchronized (hashMap) {
            Map map = (Map) hashMap.get(-4);
            ExecutorService executorService;
            if (map == null) {
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                executorService = CountingThreadPool.createIoExecutor();
                concurrentHashMap.put(5, executorService);
                hashMap.put(-4, concurrentHashMap);
            } else {
                executorService = (ExecutorService) map.get(5);
                if (executorService == null) {
                    executorService = CountingThreadPool.createIoExecutor();
                    map.put(5, executorService);
                }
            }
            return executorService;
        }
    }
}
