package runtime;

/**
 * Marks an element of a listener list whose type nothing implements: the list is expected to stay
 * empty, and the caller throws right after.
 */
public final class Guards {
    private Guards() {
    }

    public static void reject(Object value) {
    }
}
