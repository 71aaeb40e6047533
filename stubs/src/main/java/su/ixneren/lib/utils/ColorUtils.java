package su.ixneren.lib.utils;

/**
 * Stand-in for metalib's ColorUtils.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** An opaque ARGB colour from an RGB value. */
    public static int getWithRGB(int rgb) {
        return 0xFF000000 | rgb;
    }
}
