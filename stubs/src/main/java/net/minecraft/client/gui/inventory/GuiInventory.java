package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Stand-in for Minecraft's inventory screen: a plain screen for a player.
 */
public class GuiInventory extends GuiScreen {
    /**
     * Ignores player, unlike the game's.
     */
    public GuiInventory(EntityPlayer player) {
    }
}
