package su.ixneren.metaui.misc;

/** Stand-in for metaui's PositionType: item alignment. */
public enum PositionType {
    START,
    CENTER
}
