package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft's RenderHelper: lighting switches that draw nothing.
 */
public class RenderHelper {
    /** enableStandardItemLighting */
    public static void func_74519_b() {
    }

    /** enableGUIStandardItemLighting */
    public static void func_74520_c() {
    }
}
