package su.ixneren.metaui.common;

import su.ixneren.metaui.provider.MetaUiInputProvider;

/** Stand-in for metaui's MetaUiPlatform: the one input provider. */
public final class MetaUiPlatform {

    private static final MetaUiInputProvider INPUT = new MetaUiInputProvider();

    public static MetaUiInputProvider input() { return INPUT; }
}
