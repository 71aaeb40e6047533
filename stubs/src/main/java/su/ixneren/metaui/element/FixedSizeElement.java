package su.ixneren.metaui.element;

import lombok.RequiredArgsConstructor;

import su.ixneren.metaui.scale.ScaleSize;

/** Stand-in for metaui's FixedSizeElement: a box with content; a zero width or height fits it. */
@RequiredArgsConstructor
public class FixedSizeElement extends AbstractElement<FixedSizeElement> {

    private final ScaleSize size;

    @Override public FixedSizeElement copy() { return copyBaseTo(new FixedSizeElement(size)); }
    @Override protected void render0(float x, float y, float width, float height) { }
    @Override protected float w0() { return size.w() > 0 ? size.w() : wrap(false); }
    @Override protected float h0() { return size.h() > 0 ? size.h() : wrap(true); }
}
