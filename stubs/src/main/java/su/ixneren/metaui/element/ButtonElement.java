package su.ixneren.metaui.element;

import su.ixneren.metaui.scale.ScaleSize;
import su.ixneren.metaui.scale.ScaleValue;
import su.ixneren.metaui.style.ButtonFrameStyle;

/** Stand-in for metaui's ButtonElement: a box with content; a zero width or height fits it. */
public class ButtonElement extends AbstractElement<ButtonElement> {

    private ButtonFrameStyle style;
    private ScaleSize size = ScaleSize.ZERO;

    public ButtonElement(ButtonFrameStyle style) { this.style = style; }

    public ButtonElement style(ButtonFrameStyle style) { this.style = style; return this; }
    public ButtonElement size(ScaleSize size) { this.size = size; return this; }
    public ButtonElement thickness(ScaleValue thickness) { return this; }

    @Override public ButtonElement copy() { return copyBaseTo(new ButtonElement(style).size(size)); }
    @Override protected void render0(float x, float y, float width, float height) { }
    @Override protected float w0() { return size.w() > 0 ? size.w() : wrap(false); }
    @Override protected float h0() { return size.h() > 0 ? size.h() : wrap(true); }
}
