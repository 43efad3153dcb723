/*
 * Holds the one MediaPlayManager, created when this class first loads.
 */
package app.account.store;

public abstract class MediaPlayHolder {
    public static final MediaPlayManager mediaPlayManager = new MediaPlayManager();
}
