package su.ixneren.metaui.misc;

import su.ixneren.metaui.common.MetaUiPlatform;

/** Stand-in for metaui's InputTransformStack: the input's mouse, untransformed. */
public final class InputTransformStack {

    public static float mouseX() { return MetaUiPlatform.input().mouseX(); }
    public static float mouseY() { return MetaUiPlatform.input().mouseY(); }
}
