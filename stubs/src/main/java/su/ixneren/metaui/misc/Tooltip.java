package su.ixneren.metaui.misc;

import java.util.List;

import su.ixneren.metaui.style.TooltipStyle;

/** Stand-in for metaui's tooltip: its text lines and style. */
public record Tooltip(List<String> lines, TooltipStyle style) {
}
