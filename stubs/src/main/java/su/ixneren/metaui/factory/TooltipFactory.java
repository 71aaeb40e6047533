package su.ixneren.metaui.factory;

import java.util.List;

import su.ixneren.metaui.misc.Tooltip;
import su.ixneren.metaui.style.TooltipStyle;

/** Stand-in for metaui's TooltipFactory: tooltips of text lines. */
public final class TooltipFactory {

    public static Tooltip tooltip(List<String> lines, TooltipStyle style) { return new Tooltip(List.copyOf(lines), style); }
}
