package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

/**
 * Stand-in for Minecraft's InventoryPlayer: the four armor slots, boots first.
 */
public class InventoryPlayer {
    /**
     * No main inventory here.
     */
    public ItemStack[] field_70460_b = new ItemStack[4];
}
