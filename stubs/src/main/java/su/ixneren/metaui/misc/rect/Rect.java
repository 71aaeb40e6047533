/*
 * Factories build shapes that keep only a colour; radius, texture and slice arguments are ignored,
 * and a gradient keeps just its start colour.
 */
package su.ixneren.metaui.misc.rect;

import su.ixneren.metaui.misc.GradientDirection;

/** Stand-in for metaui's Rect: a shape behind an element; keeps its colour. */
public class Rect<T extends Rect<T>> {

    private int color;

    Rect(int color) { this.color = color; }

    @SuppressWarnings("unchecked")
    public T color(int color) {
        this.color = color;
        return (T) this;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Rect<? extends Rect<?>> full(int color) { return new Rect(color); }
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static NoEdgeRect<? extends NoEdgeRect<?>> noEdge(int color, int radius) { return new NoEdgeRect(color); }
    public static NoEdgeRect<? extends NoEdgeRect<?>> noEdgeDouble(int color, int radius) { return noEdge(color, radius); }
    public static EllipseRect ellipse(int color) { return new EllipseRect(color); }
    public static Rect<? extends Rect<?>> gradient(GradientDirection direction, int from, int to) { return full(from); }

    public static NineSlice nineSlice(String texture, int width, int height, int top, int right, int bottom, int left) {
        return new NineSlice();
    }

    /** A texture stretched by nine slices. */
    public static final class NineSlice extends Rect<NineSlice> {

        private NineSlice() { super(-1); }

        public NineSlice pixelated(boolean pixelated) { return this; }
    }
}
