// Stand-in for the permission library's permission groups (not served by Maven).
package permissions;

import android.Manifest;

public final class PermissionGroups {
    /** The location group. */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
