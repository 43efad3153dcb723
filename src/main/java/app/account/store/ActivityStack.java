package app.account.store;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activities alive now, oldest first; the Application adds each one on creation and removes
 * it on destruction.
 */
public final class ActivityStack {
    public static final ActivityStack instance = new ActivityStack();

    public final CopyOnWriteArrayList<Activity> activities = new CopyOnWriteArrayList<>();

    /**
     * Finishes every live activity of this class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
