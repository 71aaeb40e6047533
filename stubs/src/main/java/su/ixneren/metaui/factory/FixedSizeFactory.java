package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.misc.Positioning;
import su.ixneren.metaui.scale.ScaleSize;

/** Stand-in for metaui's FixedSizeFactory: fixed-size boxes. */
public final class FixedSizeFactory {

    public static FixedSizeElement size(int size) { return size(size, size); }
    public static FixedSizeElement size(int width, int height) { return new FixedSizeElement(ScaleSize.of(width, height)); }
    public static FixedSizeElement empty() { return new FixedSizeElement(ScaleSize.ZERO); }
    public static FixedSizeElement content(Element<?> content) { return empty().content(content); }
    public static FixedSizeElement content(Element<?> content, Positioning positioning) { return empty().content(content); }
}
