// Stand-in for the permission library's permission groups (not served by Maven).
package w2;

import android.Manifest;

public final class f_2 {
    /** The location group. */
    public static final String[] K = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
