package app.account.store;

public abstract class LocationHolder {
    /**
     * The single shared LocationManager2, created when this class is first loaded.
     */
    public static final LocationManager2 locationManager = new LocationManager2();
}
