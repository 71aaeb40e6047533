package su.ixneren.metaui.element;

import java.util.List;

import lombok.RequiredArgsConstructor;

import su.ixneren.metaui.element.api.Element;

/** Stand-in for metaui's ElementList: a row or column; weighted items share the room left. */
@RequiredArgsConstructor
public class ElementList extends AbstractElement<ElementList> {

    private final boolean vertical;
    private final int gap;

    public ElementList add(Element<?>... elements) {
        for (Element<?> element : elements) {
            content(element);
        }
        return this;
    }

    @Override public ElementList copy() { return copyBaseTo(new ElementList(vertical, gap)); }
    @Override protected void render0(float x, float y, float width, float height) { }
    @Override protected float w0() { return vertical ? wrap(false) : sum(false); }
    @Override protected float h0() { return vertical ? sum(true) : wrap(true); }

    @Override
    void layout(float x, float y, float width, float height) {
        float free = (vertical ? height : width) - gaps();
        int weights = 0;
        for (AbstractElement<?> item : children) {
            weights += item.weight;
            free -= item.weight > 0 ? 0 : main(item, width, height);
        }
        float position = 0;
        for (AbstractElement<?> item : List.copyOf(children)) {
            float main = item.weight > 0 ? Math.max(0, free) * item.weight / weights : main(item, width, height);
            if (vertical) {
                item.frame(x, y + position, widthIn(item, width), main);
            } else {
                item.frame(x + position, y, main, heightIn(item, height));
            }
            position += main + gap;
        }
    }

    /** The item's size along the axis when not weighted. */
    private float main(AbstractElement<?> item, float width, float height) {
        return vertical ? heightIn(item, height) : widthIn(item, width);
    }

    private float gaps() { return gap * Math.max(0, children.size() - 1); }

    private float sum(boolean heights) {
        float size = gaps() + (heights ? paddingY() : paddingX());
        for (AbstractElement<?> item : children) {
            size += heights ? item.h0() : item.w0();
        }
        return size;
    }
}
