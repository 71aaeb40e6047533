package su.ixneren.metaui.animation.scroll;

/** Stand-in for metaui's ScrollState: a scroll position; the stand-in never scrolls. */
public final class ScrollState {

    public static ScrollState create() { return new ScrollState(); }
    public void reset() { }
}
