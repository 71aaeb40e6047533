package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for Minecraft's TextureManager: binding only records the texture in {@link #bound}, which
 * the host can read back.
 */
public class TextureManager {

    public final List<ResourceLocation> bound = new ArrayList<>();

    /** bindTexture */
    public void func_110577_a(ResourceLocation texture) {
        // Loads and binds nothing here.
        bound.add(texture);
    }
}
