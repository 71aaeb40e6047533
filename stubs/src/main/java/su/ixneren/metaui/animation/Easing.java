package su.ixneren.metaui.animation;

/** Stand-in for metaui's Easing: the curves animations may follow. */
public enum Easing {
    EASE_IN_OUT_SINE,
    EASE_OUT_CUBIC
}
