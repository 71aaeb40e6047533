package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Minecraft's EntityLivingBase: body and head yaw, active potion effects.
 */
public abstract class EntityLivingBase extends Entity {
    public float field_70761_aq;
    public float field_70759_as;
    public float field_70758_at;
    private final Collection<Object> activePotionEffects = new ArrayList<>();

    /** getActivePotionEffects */
    public Collection<Object> func_70651_bq() {
        // Objects, not PotionEffects; starts empty.
        return activePotionEffects;
    }
}
