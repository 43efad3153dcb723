package app.actions;

import app.account.store.SharedLocationManager;

/**
 * Kind 15: the location manager's stop, posted when the device in use disconnects.
 */
public final class IndexedAction implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((SharedLocationManager) this.target).stopLocation();
    }
}
