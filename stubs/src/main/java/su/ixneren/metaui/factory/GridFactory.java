package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.GridElement;
import su.ixneren.metaui.misc.PositionType;

/** Stand-in for metaui's GridFactory: grids; alignment is ignored. */
public final class GridFactory {

    public static GridElement grid(int columns, PositionType horizontal, PositionType vertical, int gap) {
        return new GridElement(columns, gap);
    }
}
