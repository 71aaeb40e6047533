package su.ixneren.metaui.element;

import lombok.RequiredArgsConstructor;

import su.ixneren.metaui.element.api.Element;

/** Stand-in for metaui's GridElement: items at their own size in rows of N columns. */
@RequiredArgsConstructor
public class GridElement extends AbstractElement<GridElement> {

    private final int columns;
    private final int gap;

    public GridElement add(Element<?> element) { return content(element); }

    @Override public GridElement copy() { return copyBaseTo(new GridElement(columns, gap)); }
    @Override protected void render0(float x, float y, float width, float height) { }
    @Override protected float w0() { return place(0, 0, false)[0] + paddingX(); }
    @Override protected float h0() { return place(0, 0, false)[1] + paddingY(); }
    @Override void layout(float x, float y, float width, float height) { place(x, y, true); }

    /** Places the cells, framing them if asked; returns the width and height they take. */
    private float[] place(float x, float y, boolean frame) {
        float[] size = new float[2];
        float rowX = 0;
        float rowHeight = 0;
        for (int i = 0; i < children.size(); i++) {
            AbstractElement<?> item = children.get(i);
            if (i % columns == 0) {
                size[1] += i > 0 ? rowHeight + gap : 0;
                rowX = 0;
                rowHeight = 0;
            }
            if (frame) {
                item.frame(x + rowX, y + size[1], item.w0(), item.h0());
            }
            size[0] = Math.max(size[0], rowX + item.w0());
            rowX += item.w0() + gap;
            rowHeight = Math.max(rowHeight, item.h0());
        }
        size[1] += rowHeight;
        return size;
    }
}
