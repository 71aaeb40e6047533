package su.ixneren.metaui.misc;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/** Stand-in for metaui's MouseButton: the mouse buttons with their ids. */
@Getter
@RequiredArgsConstructor
public enum MouseButton {
    LEFT(0), RIGHT(1), MIDDLE(2);

    public static final int COUNT = 3;

    private final int id;
}
