/*
 * Client-side Forge handlers that add four hide-armor toggle buttons to the inventory screen, send
 * the requested state to the server on click, and, while a player renders, blank the hidden armor
 * slots and draw each active cosmetic attached to the model. hideArmor (HIGH priority, on Pre)
 * snapshots the armor array into lastArmor and lastPlayer and nulls the hidden slots; restoreArmor
 * (LOW priority, on Post) copies the snapshot back only for that same player and clears both
 * fields, so the two work as a pair per render. Cosmetic drawing saves matrix mode, active texture
 * unit and bound 2D texture, then restores them in finally blocks.
 */
package su.ixneren.cosmetics.client.listener;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

import su.ixneren.cosmetics.client.util.CosmeticsRenderUtils;
import su.ixneren.cosmetics.client.util.GuiHideArmorToggleButton;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticType;
import su.ixneren.cosmetics.common.packet.C2SUpdateHideArmor;
import su.ixneren.cosmetics.common.storage.CosmeticsStorage;
import su.ixneren.forgestarter.common.helper.EventListener;
import su.ixneren.forgestarter.common.util.nbt.NBTMap;
import su.ixneren.forgestarter.common.util.nbt.NBTSet;

@EventListener
public class ClientEventListener {

    /**
     * Snapshot taken just before hidden slots are nulled, copied back by restoreArmor; the initial
     * size-4 array is replaced by a copy of whatever length the live array has.
     */
    private ItemStack[] lastArmor = new ItemStack[4];

    /**
     * The player whose armor was blanked; restoreArmor acts only when the Post event carries this
     * same instance, which keeps a snapshot from being written into another player's inventory.
     */
    private EntityPlayer lastPlayer;

    @SubscribeEvent
    public void guiPostAction(GuiScreenEvent.ActionPerformedEvent.Post event) {
        if (event.gui instanceof GuiInventory) {
            // The packet asks for the inverse of the state the button currently reads; this
            // handler does not change the local storage itself.
            if (event.button instanceof GuiHideArmorToggleButton hideButton) {
                new C2SUpdateHideArmor(hideButton.armorIndex, !hideButton.armorIsHided())
                    .sendToServer();
            }
        }
    }

    @SubscribeEvent
    public void guiPostInit(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.gui instanceof GuiInventory inventory) {
            CosmeticsStorage storage = CosmeticsStorage.get(
                inventory.field_146297_k.field_71439_g
            );

            // Recomputes the panel origin for a 176x166 panel. For example, a 427-wide screen gives
            // guiLeft = (427 - 176) / 2 = 125; with active potion effects the inventory moves the
            // panel right for the effects list, to 160 + (427 - 176 - 200) / 2 = 185.
            int xSize = 176;
            int ySize = 166;
            int guiLeft = inventory.field_146297_k.field_71439_g.func_70651_bq().isEmpty()
                ? (inventory.field_146294_l - xSize) / 2
                : 160 + (inventory.field_146294_l - xSize - 200) / 2;
            int guiTop = (inventory.field_146295_m - ySize) / 2;

            // Buttons are stacked 18 pixels apart with index 3 - i, so the top one (i = 0, y =
            // guiTop + 7) controls index 3 and the bottom one (i = 3, y = guiTop + 61) controls
            // index 0.
            for (int i = 0; i < 4; i++) {
                event.buttonList.add(
                    new GuiHideArmorToggleButton(
                        storage,
                        guiLeft + 2,
                        guiTop + 7 + 18 * i
                    )
                        .setArmorIndex((byte) (3 - i))
                );
            }
        }
    }

    /**
     * HIGH priority puts the slot blanking ahead of handlers at default priority, and LOW on
     * restoreArmor puts the restore after them.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void hideArmor(RenderPlayerEvent.Pre event) {
        NBTSet<Byte> hidedArmor = CosmeticsStorage
            .get(event.entityPlayer)
            .getHidedArmor();
        // With nothing hidden no snapshot is taken and lastPlayer is left unset, so the matching
        // Post event does nothing.
        if (hidedArmor.isEmpty())
            return;
        ItemStack[] armor = event.entityPlayer.field_71071_by.field_70460_b;
        // The copy must come before the loop, because the slots are nulled in place on the live
        // array.
        lastArmor = Arrays.copyOf(armor, armor.length);
        lastPlayer = event.entityPlayer;
        // Each stored byte is used directly as an array position, so every index must lie within
        // the armor array's bounds.
        for (Byte armorIndex : hidedArmor) {
            armor[armorIndex] = null;
        }
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void restoreArmor(RenderPlayerEvent.Post event) {
        // Reference comparison: a Post event for a different player leaves the pending snapshot
        // untouched.
        if (event.entityPlayer == lastPlayer) {
            System.arraycopy(
                lastArmor,
                0,
                event.entityPlayer.field_71071_by.field_70460_b,
                0,
                lastArmor.length
            );
            // Clearing both fields means a later Post with no matching snapshot cannot copy stale
            // armor back.
            lastArmor = null;
            lastPlayer = null;
        }
    }

    @SubscribeEvent
    public void onPlayerRender(RenderPlayerEvent.Specials.Post event) {
        if (event.entityPlayer instanceof AbstractClientPlayer player) {
            CosmeticsStorage storage = CosmeticsStorage.get(player);

            NBTMap<CosmeticType, ActiveCosmetic> active = storage.active();
            if (active.isEmpty()) return;

            // One sixteenth of a unit, passed as the argument to the model parts' func_78794_c
            // calls and used for BODY's small offset.
            final float PX = 1 /16F;
            ModelBiped model = event.renderer.field_77109_a;

            for (Map.Entry<CosmeticType, ActiveCosmetic> entry : active.entrySet()) {
                CosmeticType type = entry.getKey();
                ActiveCosmetic cosmetic = entry.getValue();
                // State is read separately for each cosmetic, so the finally blocks can put it
                // back even if that cosmetic's render throws.
                int prevMatrixMode = GL11.glGetInteger(GL11.GL_MATRIX_MODE);
                int prevActiveTexture = GL11.glGetInteger(GL13.GL_ACTIVE_TEXTURE);
                int prevTexture = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);

                GL11.glMatrixMode(GL11.GL_MODELVIEW);
                GL11.glPushMatrix();

                try {
                    // HEAD, BODY and PET first apply a model part's transform and then a fixed
                    // offset; FLOORS uses no model part, only a 1.5 translation, plus -0.2 when
                    // func_70093_af is true. A type with no case gets no translation but is still
                    // scaled.
                    switch (type) {
                        case HEAD:
                            model.field_78116_c.func_78794_c(PX);
                            GL11.glTranslatef(0, -0.5F, 0);
                            break;
                        case BODY:
                            model.field_78115_e.func_78794_c(PX);
                            GL11.glTranslatef(0, 0, PX * 2);
                            break;
                        case FLOORS:
                            GL11.glTranslatef(0, 1.5F, 0);
                            if (player.func_70093_af()) { // isSneaking()
                                GL11.glTranslatef(0, -0.2F, 0);
                            }
                            break;
                        case PET:
                            model.field_78115_e.func_78794_c(PX);
                            GL11.glTranslatef(-0.75F, -0.125F, 0);
                            break;
                    }
                    // Negates the X and Y axes just before the geo model is drawn.
                    GL11.glScalef(-1, -1, 1);

                    CosmeticsRenderUtils.render(cosmetic, event.partialRenderTick);
                } finally {
                    // The nested finally makes the texture and matrix-mode restore run even if
                    // popping the matrix throws.
                    try {
                        GL11.glMatrixMode(GL11.GL_MODELVIEW);
                        GL11.glPopMatrix();
                    } finally {
                        GL13.glActiveTexture(prevActiveTexture);
                        GL11.glBindTexture(GL11.GL_TEXTURE_2D, prevTexture);
                        GL11.glMatrixMode(prevMatrixMode);
                    }
                }
            }
        }
    }
}
