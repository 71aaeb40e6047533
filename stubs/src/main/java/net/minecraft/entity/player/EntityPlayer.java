package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;

/**
 * Stand-in for Minecraft's EntityPlayer: a name and an inventory.
 */
public abstract class EntityPlayer extends EntityLivingBase {

    private final String name;
    public InventoryPlayer field_71071_by = new InventoryPlayer();

    /**
     * Takes a name, not a world and profile.
     */
    protected EntityPlayer(String name) {
        this.name = name;
        field_70129_M = 1.62F;
    }

    /** getCommandSenderName */
    public String func_70005_c_() {
        return name;
    }
}
