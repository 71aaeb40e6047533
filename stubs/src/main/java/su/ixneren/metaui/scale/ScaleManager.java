package su.ixneren.metaui.scale;

/** Stand-in for metaui's ScaleManager: a virtual 1920x1080 screen at scale 1. */
public final class ScaleManager {

    public static int screenWidth = 1920;
    public static int screenHeight = 1080;

    /** The value on screen: at scale 1, the value itself. */
    public static float get(float value) { return value; }
}
