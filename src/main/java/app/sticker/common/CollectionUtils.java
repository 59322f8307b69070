package app.sticker.common;

public final class CollectionUtils {

    /**
     * The initial HashMap capacity that holds this many entries at the default load factor of 0.75
     * without a resize.
     */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
