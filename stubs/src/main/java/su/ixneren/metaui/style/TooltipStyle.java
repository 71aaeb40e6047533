package su.ixneren.metaui.style;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.With;

/** Stand-in for metaui's TooltipStyle: the tooltip frame's colour. */
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class TooltipStyle {

    public static final TooltipStyle DEFAULT = new TooltipStyle(0xFF2B2B33);

    @With
    private final int frameColor;
}
