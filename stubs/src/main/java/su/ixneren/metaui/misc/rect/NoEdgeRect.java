package su.ixneren.metaui.misc.rect;

/** Stand-in for metaui's NoEdgeRect: a rect with rounded corners. */
public class NoEdgeRect<T extends NoEdgeRect<T>> extends Rect<T> {

    NoEdgeRect(int color) { super(color); }
}
