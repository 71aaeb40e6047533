package su.ixneren.metaui.style;

import lombok.Builder;

/** Stand-in for metaui's ButtonFrameStyle: button colours. */
@Builder(toBuilder = true)
public final class ButtonFrameStyle {

    private final int background;
    private final int border;
}
