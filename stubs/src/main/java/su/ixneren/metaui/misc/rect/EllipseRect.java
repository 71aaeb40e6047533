package su.ixneren.metaui.misc.rect;

/** Stand-in for metaui's EllipseRect: an ellipse; the blur is ignored. */
public final class EllipseRect extends Rect<EllipseRect> {

    EllipseRect(int color) { super(color); }

    public EllipseRect layerBlur(int blur) { return this; }
}
