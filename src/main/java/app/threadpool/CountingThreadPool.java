/*
 * Runs background work on a fixed-size pool and counts the tasks it has accepted but not yet
 * finished. execute raises activeCount and afterExecute lowers it when a task ends.
 * createIoExecutor builds the pool used for IO work.
 */
package app.threadpool;

import android.util.Log;

import com.blankj.utilcode.util.j_2;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带有任务总数计数的 ThreadPoolExecutor。
 */
public final class CountingThreadPool extends ThreadPoolExecutor {
    public final AtomicInteger activeCount = new AtomicInteger();
    public final j_2 taskQueue;

    public CountingThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit timeUnit, j_2 queue, PoolThreadFactory poolThreadFactory) {
        super(corePoolSize, maxPoolSize, keepAliveTime, timeUnit, queue, poolThreadFactory);
        // The queue gets a reference to this pool before the pool keeps it in taskQueue.
        queue.c = this;
        this.taskQueue = queue;
    }

    public static CountingThreadPool createIoExecutor() {
        // Core and maximum size are equal, so the thread count is fixed: 4 processors give 2 * 4 +
        // 1 = 9 threads.
        int poolSize = (ThreadManager.cpuCount * 2) + 1;
        return new CountingThreadPool(poolSize, poolSize, 30L, TimeUnit.SECONDS, new j_2(1), new PoolThreadFactory("io"));
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable th) {
        this.activeCount.decrementAndGet();
        super.afterExecute(runnable, th);
    }

    @Override
    public final void execute(Runnable runnable) {
        // After shutdown the task is dropped without an error and the count stays unchanged.
        if (!isShutdown()) {
            AtomicInteger atomicInteger = this.activeCount;
            atomicInteger.incrementAndGet();
            try {
                super.execute(runnable);
            } catch (RejectedExecutionException e) {
                Log.e("ThreadUtils", "This will not happen!");
                this.taskQueue.a(runnable);
            } catch (Throwable e) {
                atomicInteger.decrementAndGet();
            }
        }
    }
}
