// Stand-in for the permission library's result callback (not served by Maven): told whether all asked permissions were granted.
package permissions;

public interface PermissionCallback {
    void onResult(boolean granted);
}
