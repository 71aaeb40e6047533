/*
 * Makes no GL calls here; the game's versions drive OpenGL.
 */
package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft's OpenGlHelper: keeps the lightmap coordinates, draws nothing.
 */
public class OpenGlHelper {

    public static float lastBrightnessX;
    public static float lastBrightnessY;
    /** defaultTexUnit */
    public static int field_77478_a = 33984;
    /** lightmapTexUnit */
    public static int field_77476_b = 33985;

    /** glBlendFunc */
    public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
    }

    /** setActiveTexture */
    public static void func_77473_a(int texture) {
    }

    /** setLightmapTextureCoords */
    public static void func_77475_a(int target, float x, float y) {
        if (target == field_77476_b) {
            lastBrightnessX = x;
            lastBrightnessY = y;
        }
    }
}
