package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.ButtonElement;
import su.ixneren.metaui.style.ButtonFrameStyle;

/** Stand-in for metaui's ButtonFactory: button styles and buttons. */
public final class ButtonFactory {

    public static final ButtonFrameStyle SHADOW = style(0xFF1B1B22);
    public static final ButtonFrameStyle PRIMARY = style(0xFF3D7BFF);
    public static final ButtonFrameStyle STEEL = style(0xFFC8CBD6);
    public static final ButtonFrameStyle METAL = style(0xFFB1B4BE);
    public static final ButtonFrameStyle SUCCESS = style(0xFF36C46B);
    public static final ButtonFrameStyle GOLD = style(0xFFFFC23D);
    public static final ButtonFrameStyle PURPLE = style(0xFF832BFF);
    public static final ButtonFrameStyle DISABLED = style(0xFF3A3A42);

    private static ButtonFrameStyle style(int color) {
        return ButtonFrameStyle.builder().background(color).border(color).build();
    }

    /** A button with no style yet. */
    public static ButtonElement base() { return new ButtonElement(null); }
    public static ButtonElement steel() { return new ButtonElement(STEEL); }
}
