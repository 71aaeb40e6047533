package su.ixneren.metaui.layer;

/** Stand-in for metaui's LayerInputContext: the one layer always takes input. */
public final class LayerInputContext {

    public static boolean acceptsInput() { return true; }
}
