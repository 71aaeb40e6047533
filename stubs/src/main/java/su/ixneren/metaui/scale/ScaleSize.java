package su.ixneren.metaui.scale;

/** Stand-in for metaui's ScaleSize: a width and height. */
public record ScaleSize(float w, float h) {

    public static final ScaleSize ZERO = new ScaleSize(0, 0);

    public static ScaleSize of(int w, int h) { return new ScaleSize(w, h); }
}
