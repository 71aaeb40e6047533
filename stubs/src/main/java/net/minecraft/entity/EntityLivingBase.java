package net.minecraft.entity;

/**
 * Stand-in for Minecraft's EntityLivingBase: body and head yaw.
 */
public abstract class EntityLivingBase extends Entity {
    public float field_70761_aq;
    public float field_70759_as;
    public float field_70758_at;
}
