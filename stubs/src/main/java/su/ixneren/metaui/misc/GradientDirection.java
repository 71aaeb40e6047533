package su.ixneren.metaui.misc;

/** Stand-in for metaui's GradientDirection: the way a gradient runs. */
public enum GradientDirection {
    TOP_RIGHT_TO_BOTTOM_LEFT
}
