/*
 * A 5x5 inventory button showing whether one armor slot, chosen through the chained setArmorIndex,
 * is hidden in the given CosmeticsStorage: a dark border with a light center when hidden, a dark
 * grey center otherwise. It reads the state from storage on every draw and never changes it;
 * ClientEventListener sends the toggle packet when it is clicked.
 */
package su.ixneren.cosmetics.client.util;

import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

import su.ixneren.cosmetics.common.storage.CosmeticsStorage;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.utils.ColorUtils;

public class GuiHideArmorToggleButton extends GuiButton {

    private final CosmeticsStorage storage;

    /**
     * Stays -1 until setArmorIndex is called, and armorIsHided looks up exactly this value.
     */
    @Setter
    @Accessors(chain = true)
    public byte armorIndex = -1;

    public GuiHideArmorToggleButton(CosmeticsStorage storage, int x, int y) {
        // The id is -1 << 15 = -32768, the same for every instance.
        super(-1 /*id*/ << 15, x, y, 5, 5, "");
        this.storage = storage;
    }

    public boolean armorIsHided() {
        return storage.getHidedArmor().contains(armorIndex);
    }

    @Override
    public void func_146112_a(Minecraft mc, int x, int y) {
        // Hover is a half-open test: a cursor on the last column or row of the 5x5 area, position
        // plus size, counts as outside.
        if (this.field_146124_l) {
            GL11.glColor4f(1, 1, 1, 1);
            this.field_146123_n =
                x >= this.field_146128_h &&
                    y >= this.field_146129_i &&
                    x < this.field_146128_h + this.field_146120_f &&
                    y < this.field_146129_i + this.field_146121_g;
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            RenderUtils.drawColoredRectWidthHeight(
                this.field_146128_h,
                this.field_146129_i,
                5,
                5,
                ColorUtils.getWithRGB(0x0F0F0F)
            );
            // The inner 3x3 square is inset by 1, leaving a 1-pixel border of the first
            // rectangle's color.
            RenderUtils.drawColoredRectWidthHeight(
                this.field_146128_h + 1,
                this.field_146129_i + 1,
                3,
                3,
                ColorUtils.getWithRGB(this.armorIsHided() ? 0xF0F0F0 : 0x2C2C2C)
            );
            this.func_146119_b(mc, x, y);
        }
    }
}
