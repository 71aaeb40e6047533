package su.ixneren.metaui.font;

/** Stand-in for metaui's FontSettings: a font; its shadow and size settings are ignored. */
public class FontSettings {

    public FontSettings setShadowColor(int shadowColor) { return this; }
    public FontSettings setFontSize(int fontSize) { return this; }

    /** The largest size from max to min whose width (0.6 of the size per character) fits, else min. */
    public int getAdaptiveFontSize(int max, int min, String text, float width) {
        int length = text == null ? 0 : text.length();
        int size = max;
        while (size > min && length * size * 0.6F > width) {
            size--;
        }
        return size;
    }
}
