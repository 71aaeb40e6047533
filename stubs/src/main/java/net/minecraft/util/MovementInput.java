package net.minecraft.util;

/**
 * Stand-in for Minecraft's MovementInput: the sneak key.
 */
public class MovementInput {
    public boolean field_78899_d;
}
