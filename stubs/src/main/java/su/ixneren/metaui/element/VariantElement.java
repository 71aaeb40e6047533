package su.ixneren.metaui.element;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.RequiredArgsConstructor;

import su.ixneren.metaui.element.api.Element;

/** Stand-in for metaui's VariantElement: a child built from a key, rebuilt when it changes. */
@RequiredArgsConstructor
public class VariantElement<K> extends AbstractElement<VariantElement<K>> {

    private final Supplier<K> key;
    private final Function<K, ? extends Element<?>> factory;
    private K current;
    private boolean built;

    /** Makes the next frame rebuild the child. */
    public void invalidateContent() { built = false; }

    @Override
    void refresh() {
        K next = key.get();
        if (!built || !Objects.equals(next, current)) {
            Element<?> child = factory.apply(next);
            children.clear();
            content(child);
            current = next;
            built = true;
        }
    }

    @Override public VariantElement<K> copy() { return copyBaseTo(new VariantElement<>(key, factory)); }
    @Override protected void render0(float x, float y, float width, float height) { }
    @Override protected float w0() { return wrap(false); }
    @Override protected float h0() { return wrap(true); }
}
