/*
 * Wraps one active cosmetic as a UI element that draws it through CosmeticsRenderUtils inside the
 * element's bounds, using the current render opacity. Its intrinsic width and height come from a
 * settable ScaleSize.
 */
package su.ixneren.cosmetics.client.gui.element;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import su.ixneren.cosmetics.client.util.CosmeticsRenderUtils;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.metaui.element.AbstractElement;
import su.ixneren.metaui.misc.RenderState;
import su.ixneren.metaui.scale.ScaleSize;

@RequiredArgsConstructor(staticName = "of")
public class CosmeticModelElement extends AbstractElement<CosmeticModelElement> {

    @NonNull
    private final ActiveCosmetic cosmetic;
    /**
     * Starts at ScaleSize.ZERO, so w0 and h0 report zero until one of the size overloads is
     * called.
     */
    private ScaleSize size = ScaleSize.ZERO;

    public CosmeticModelElement size(ScaleSize size) {
        this.size = size;
        return this;
    }

    public CosmeticModelElement size(int width, int height) {
        return size(ScaleSize.of(width, height));
    }

    public CosmeticModelElement size(int size) {
        return size(size, size);
    }

    @Override
    public CosmeticModelElement copy() {
        // The copy reuses the same cosmetic reference and size value, and copyBaseTo then carries
        // over the base element state.
        CosmeticModelElement copy = CosmeticModelElement.of(cosmetic).size(size);
        return copyBaseTo(copy);
    }

    @Override
    protected void render0(float x, float y, float width, float height) {
        float opacity = RenderState.opacity();
        // When the element is fully transparent, the render call is skipped entirely.
        if (opacity <= 0.0f) {
            return;
        }

        CosmeticsRenderUtils.renderInGui(cosmetic, x, y, width, height, opacity);
    }

    @Override
    protected float w0() {
        return size.w();
    }

    @Override
    protected float h0() {
        return size.h();
    }
}
