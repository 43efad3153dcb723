/*
 * Runs one unit of background work at most once and hands the outcome to the delivery executor. An
 * atomic state guards this: 0 before the start, 1 while running, 3 after success, 2 after a throw,
 * 4 once cancelled and 5 when a cancelled task is interrupted.
 */
package app.threadpool;

import android.support.v4.media.g_2;

import java.util.concurrent.atomic.AtomicInteger;

import executor.DeliveryExecutor;

/**
 * 任务基类。
 */
public abstract class Task implements Runnable {
    public final AtomicInteger state = new AtomicInteger(0);
    /**
     * The field is volatile so that ThreadManager.cancel, running on another thread, sees the
     * worker it should interrupt.
     */
    public volatile Thread thread;

    public static DeliveryExecutor getExecutor() {
        // The delivery executor is created on first use and then reused for every task.
        if (ThreadManager.cpuPool == null) {
            ThreadManager.cpuPool = new DeliveryExecutor(5);
        }
        return ThreadManager.cpuPool;
    }

    public final void unregister() {
        ThreadManager.runningTasks.remove(this);
    }

    /**
     * 执行任务
     */
    public final void execute2() {
        // Only the first run moves the state from 0, so a repeated run, or one after cancel, does
        // nothing.
        if (state.compareAndSet(0, 1)) {
            thread = Thread.currentThread();
            try {
                // Never runs; lets the interrupt handler below catch InterruptedException.
                if (false) {
                    throw (InterruptedException) null;
                }
                final Object result = doInBackground();
                // If cancel set state 4 while doInBackground ran, the result is discarded and
                // onSuccess is never called.
                if (!state.compareAndSet(1, 3)) {
                    return;
                }
                getExecutor().execute(new TaskResultNotifier(Task.this, result, 1));
            } catch (InterruptedException exit) {
                state.compareAndSet(4, 5);
            } catch (Throwable e2) {
                if (!state.compareAndSet(1, 2)) {
                    return;
                }
                getExecutor().execute(new g_2(this, 25, e2));
            }
        }
    }

    @Override
    public final void run() {
        execute2();
    }

    /**
     * 后台运行的任务。
     */
    public abstract Object doInBackground();

    /**
     * 执行成功
     */
    public abstract void onSuccess(Object result);
}
