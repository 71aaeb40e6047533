package su.ixneren.metaui.scale;

/** Stand-in for metaui's ScaleValue: a length (scale is 1). */
public record ScaleValue(float value) {

    public static ScaleValue of(int value) { return new ScaleValue(ScaleManager.get(value)); }
    public static ScaleValue noScale(float value) { return new ScaleValue(value); }
}
