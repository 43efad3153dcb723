// Stand-in for the permission library's list helper (not served by Maven).
package permissions;

import java.util.List;

public final class PermissionLists {
    /** Whether the list already holds the permission. */
    public static boolean contains(List list, String permission) {
        return list.contains(permission);
    }
}
