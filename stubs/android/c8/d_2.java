// Stand-in for the permission library's result callback (not served by Maven): told whether all asked permissions were granted.
package c8;

public interface d_2 {
    void onNavigate(boolean granted);
}
