/*
 * Creates the worker threads for a pool, giving each one a numbered name, a fixed priority and an
 * uncaught-exception handler.
 */
package app.threadpool;

import androidx.appcompat.app.p_2;

import com.blankj.utilcode.util.l_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import text.StringUtil;

/**
 * PoolThreadFactory
 * <ul>
 * <li>name as prefix-pool-index-thread-index
 * <li>isDaemon false
 * <li>priority normal (Thread.NORM_PRIORITY)
 * </ul>
 */
public final class PoolThreadFactory extends AtomicLong implements ThreadFactory {
    /**
     * poolNumber is shared by all factories, so each new factory takes the next number, starting
     * at 1.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority = 5;

    public PoolThreadFactory(String str) {
        this.namePrefix = StringUtil.builderOf(str, "-pool-").append(poolNumber.getAndIncrement()).append("-thread-").toString();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The factory itself is an AtomicLong that starts at 0, so threads are numbered 0, 1, 2
        // after the prefix and the first thread's name ends in -thread-0.
        l_2 uThread = new l_2(this, runnable, namePrefix + getAndIncrement(), 3);
        uThread.setDaemon(false);
        uThread.setUncaughtExceptionHandler(new p_2(2, this));
        uThread.setPriority(priority);
        return uThread;
    }
}
