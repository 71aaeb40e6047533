package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft's Tessellator: counts the vertices of a quad batch, draws nothing.
 */
public class Tessellator {

    public static final Tessellator field_78398_a = new Tessellator();
    private int vertices;

    /** startDrawingQuads */
    public void func_78382_b() {
        vertices = 0;
    }

    /** setColorRGBA_F */
    public void func_78369_a(float red, float green, float blue, float alpha) {
    }

    /** addVertex */
    public void func_78377_a(double x, double y, double z) {
        vertices++;
    }

    /** draw */
    public int func_78381_a() {
        // Never throws when no batch was started, unlike the game's draw.
        return vertices;
    }
}
