package app.account.store;

public abstract class LocationHolder {
    /**
     * The single shared SharedLocationManager, created when this class is first loaded.
     */
    public static final SharedLocationManager locationManager = new SharedLocationManager();
}
