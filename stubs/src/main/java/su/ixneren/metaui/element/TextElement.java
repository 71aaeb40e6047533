package su.ixneren.metaui.element;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Supplier;

import su.ixneren.metaui.misc.Positioning;
import su.ixneren.metaui.scale.ScaleValue;

/** Stand-in for metaui's TextElement: text from a supplier; styling is ignored. */
public class TextElement extends AbstractElement<TextElement> {

    /** Colour codes in text: #AARRGGBB, #RRGGBB-RRGGBB (gradient) and #RRGGBB. */
    private static final String COLOR_CODE = "#\\p{XDigit}{8}|#\\p{XDigit}{6}-\\p{XDigit}{6}|#\\p{XDigit}{6}";

    private final Supplier<String> text;
    private float size;
    private int lineHeight;

    public TextElement(Supplier<String> text, float size) {
        this.text = text;
        this.size = size;
    }

    /** The current text, colour codes included. */
    public String text() { return text.get(); }
    public TextElement size(ScaleValue size) { this.size = size.value(); return this; }
    public TextElement lineHeight(int lineHeight) { this.lineHeight = lineHeight; return this; }
    public TextElement color(int color) { return this; }
    public TextElement align(Positioning positioning) { return this; }
    public TextElement rotate(float degrees) { return this; }

    @Override public TextElement copy() { return copyBaseTo(new TextElement(text, size).lineHeight(lineHeight)); }
    @Override protected void render0(float x, float y, float width, float height) { }
    @Override protected float h0() { return lines().length * (lineHeight > 0 ? lineHeight : size) + paddingY(); }

    /** 0.6 of the font size per character of the longest line. */
    @Override
    protected float w0() {
        return Arrays.stream(lines()).mapToInt(String::length).max().orElse(0) * size * 0.6F + paddingX();
    }

    private String[] lines() {
        return Objects.toString(text(), "").replaceAll(COLOR_CODE, "").split("\n", -1);
    }

    @Override String describeLine() { return String.join("\n", lines()); }
}
