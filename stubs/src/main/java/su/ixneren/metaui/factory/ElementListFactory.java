package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.ElementList;
import su.ixneren.metaui.misc.PositionType;

/** Stand-in for metaui's ElementListFactory: lists; alignment is ignored. */
public final class ElementListFactory {

    public static ElementList vertical(int gap) { return new ElementList(true, gap); }
    public static ElementList vertical(PositionType alignment, int gap) { return vertical(gap); }
    public static ElementList horizontal() { return horizontal(0); }
    public static ElementList horizontal(int gap) { return new ElementList(false, gap); }
    public static ElementList horizontal(PositionType alignment) { return horizontal(0); }
}
