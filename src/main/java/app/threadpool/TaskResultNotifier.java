/*
 * Delivers a finished task's result by calling onSuccess. Type 0 stops there, while any other
 * type, such as the 1 that Task passes, also removes the task from ThreadManager's running set.
 */
package app.threadpool;

/**
 * 任务状态回调
 */
public final class TaskResultNotifier implements Runnable {
    public final Object result;
    public final Task task;
    public final int type;

    public TaskResultNotifier(Task task, Object result, int type) {
        this.type = type;
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        int kind = type;
        Task target = task;
        Object localResult = result;
        switch (kind) {
            case 0:
                target.onSuccess(localResult);
                return;
            default:
                target.onSuccess(localResult);
                target.unregister();
                return;
        }
    }
}
