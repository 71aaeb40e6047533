package su.ixneren.metaui.gui;

import net.minecraft.client.gui.GuiScreen;

import su.ixneren.metaui.common.MetaUiPlatform;
import su.ixneren.metaui.element.AbstractElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.scale.ScaleManager;

/** Stand-in for metaui's MetaUiGui: a screen of elements, built by initGui, framed by drawScreen. */
public abstract class MetaUiGui extends GuiScreen {

    private AbstractElement<?> root;

    protected abstract Element<?> createContent();

    @Override public void func_73866_w_() { root = (AbstractElement<?>) createContent(); }
    /** The mouse comes from MetaUiPlatform.input(), not the arguments. */
    @Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) { frame(); }
    public AbstractElement<?> root() { return root; }
    public String describe() { return root == null ? "" : root.describe(); }

    /** One frame over the screen (building the tree if needed); then ends the input's frame. */
    public void frame() {
        if (root == null) {
            func_73866_w_();
        }
        try {
            root.frame(0, 0, ScaleManager.screenWidth, ScaleManager.screenHeight);
        } finally {
            MetaUiPlatform.input().endFrame();
        }
    }
}
