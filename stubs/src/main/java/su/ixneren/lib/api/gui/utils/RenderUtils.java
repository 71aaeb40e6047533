package su.ixneren.lib.api.gui.utils;

/**
 * Stand-in for metalib's RenderUtils: a coloured rectangle, not drawn.
 */
public final class RenderUtils {

    private RenderUtils() {
    }

    public static void drawColoredRectWidthHeight(double x, double y, double width, double height, int color) {
    }
}
