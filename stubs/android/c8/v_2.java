// Stand-in for the permission library's list helper (not served by Maven).
package c8;

import java.util.List;

public final class v_2 {
    /** Whether the list already holds the permission. */
    public static boolean d(List list, String permission) {
        return list.contains(permission);
    }
}
