package net.minecraft.entity;

/**
 * Stand-in for Minecraft's Entity: rotation, size and the sneaking flag.
 */
public abstract class Entity {
    public float field_70177_z;
    public float field_70125_A;
    public float field_70131_O = 1.8F;
    public float field_70129_M;
    private boolean sneaking;

    /** isSneaking */
    public boolean func_70093_af() {
        // A plain field, not the game's synced flag.
        return sneaking;
    }

    /** setSneaking */
    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
