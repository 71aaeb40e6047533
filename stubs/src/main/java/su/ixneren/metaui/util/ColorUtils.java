package su.ixneren.metaui.util;

/** Stand-in for metaui's ColorUtils: colour arithmetic. */
public final class ColorUtils {

    /** Blends each ARGB channel linearly from a (t = 0) to b (t = 1). */
    public static int blendColor(int a, int b, float t) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = a >>> shift & 0xFF;
            int to = b >>> shift & 0xFF;
            result |= Math.round(from + (to - from) * t) << shift;
        }
        return result;
    }
}
