/*
 * Thin static wrapper over Math.max for longs.
 */
package numbers;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static long max(long a, long b) {
        return Math.max(a, b);
    }
}
