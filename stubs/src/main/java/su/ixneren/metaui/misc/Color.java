package su.ixneren.metaui.misc;

/** Stand-in for metaui's Color: ARGB colour helpers. */
public final class Color {

    /** The colour's RGB with alpha 0..1 in the top byte. */
    public static int argb(int rgb, float alpha) {
        return Math.round(Math.max(0, Math.min(1, alpha)) * 255) << 24 | rgb & 0xFFFFFF;
    }

    /** An opaque colour from "#RRGGBB". */
    public static int hex(String hex) { return 0xFF000000 | Integer.parseInt(hex.substring(1), 16); }
}
