package click;

import android.os.SystemClock;

/**
 * Tells a tap that follows the last one too closely, so a double tap opens nothing twice.
 */
public final class ClickGuard {
    private static final long MIN_INTERVAL_MS = 500L;
    private static long lastClickTime;

    private ClickGuard() {
    }

    /** Whether this tap came within the interval of the last one; otherwise it becomes the last. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
