package net.minecraft.util;

/**
 * Stand-in for Minecraft's Timer: only the partial tick.
 */
public class Timer {
    /** renderPartialTicks */
    public float field_74281_c;
}
