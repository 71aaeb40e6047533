package su.ixneren.metaui.font;

/** Stand-in for metaui's ShadowType: where a text shadow falls. */
public enum ShadowType {
    BOTTOM
}
