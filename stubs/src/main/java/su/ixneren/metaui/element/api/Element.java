package su.ixneren.metaui.element.api;

import java.util.function.Consumer;

import su.ixneren.metaui.misc.Tooltip;

/** Stand-in for metaui's Element: what an {@code Element<?>} offers; all are AbstractElements. */
public interface Element<T extends Element<T>> {

    T content(Element<?> content);

    T crop();

    T disableHover();

    T weight(int weight);

    T matchParentHeight();

    T onMiscalculation(Consumer<T> handler);

    T onMouseClick(Runnable action);

    /** Sets the context menu; null removes it. */
    T contextMenu(Element<?> menu);

    T tooltip(Tooltip tooltip);

    void closeContextMenu();
}
