package util;

/**
 * Helpers for the int kinds that stand for enum values, numbered from 1.
 */
public final class BitUtils {
    private BitUtils() {
    }

    /** Whether the kind is the given one. */
    public static boolean matches(int kind, int expected) {
        return kind == expected;
    }

    /** The 0-based position of a kind. */
    public static int toIndex(int kind) {
        return kind - 1;
    }

    /** The kinds 1 to count, in order. */
    public static int[] toArray(int count) {
        int[] kinds = new int[count];
        for (int i = 0; i < count; i++) {
            kinds[i] = i + 1;
        }
        return kinds;
    }
}
