package su.ixneren.metaui.misc;

/** Stand-in for metaui's Positioning: start, center or end with an offset. */
public record Positioning(float anchor, int offset) {

    public static Positioning start() { return start(0); }
    public static Positioning start(int offset) { return new Positioning(0, offset); }
    public static Positioning center() { return new Positioning(0.5F, 0); }
    public static Positioning end() { return end(0); }
    public static Positioning end(int offset) { return new Positioning(1, offset); }
}
