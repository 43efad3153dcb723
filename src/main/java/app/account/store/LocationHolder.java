package app.account.store;

public abstract class LocationHolder {
    /**
     * The one SharedLocationManager, created when this class is first loaded.
     */
    public static final SharedLocationManager locationManager = new SharedLocationManager();
}
