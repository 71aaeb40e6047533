package su.ixneren.metaui.misc;

/** Stand-in for metaui's RenderState: the opacity in force, the product of the ancestors'. */
public final class RenderState {

    private static float opacity = 1;

    public static float opacity() { return opacity; }
    /** Set by each element's frame around its render. */
    public static void opacity(float value) { opacity = value; }
}
