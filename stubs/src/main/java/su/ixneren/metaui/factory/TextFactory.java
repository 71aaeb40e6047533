package su.ixneren.metaui.factory;

import java.util.function.Supplier;

import su.ixneren.metaui.element.TextElement;
import su.ixneren.metaui.font.FontSettings;
import su.ixneren.metaui.font.ShadowType;

/** Stand-in for metaui's TextFactory: texts and fonts. */
public final class TextFactory {

    public static TextElement text(String text, FontSettings font, int size) { return text(() -> text, font, size); }
    public static TextElement text(Supplier<String> text, FontSettings font, int size) { return new TextElement(text, size); }
    public static FontSettings upheavalPro() { return new FontSettings(); }
    public static FontSettings pixel() { return new FontSettings(); }
    public static FontSettings five() { return new FontSettings(); }
    public static FontSettings ten() { return new FontSettings(); }
    public static FontSettings fiveBold(ShadowType shadow, int offset) { return new FontSettings(); }
}
