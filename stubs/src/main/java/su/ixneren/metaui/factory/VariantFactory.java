package su.ixneren.metaui.factory;

import java.util.function.Function;
import java.util.function.Supplier;

import su.ixneren.metaui.element.VariantElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.misc.Positioning;

/** Stand-in for metaui's VariantFactory: variant elements. */
public final class VariantFactory {

    public static <K> VariantElement<K> variant(Supplier<K> key, Function<K, ? extends Element<?>> factory) {
        return new VariantElement<>(key, factory);
    }

    public static <K> VariantElement<K> variant(Supplier<K> key, Function<K, ? extends Element<?>> factory, Positioning position) {
        return new VariantElement<>(key, factory);
    }
}
