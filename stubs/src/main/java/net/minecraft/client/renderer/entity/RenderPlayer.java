package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;

/**
 * Stand-in for Minecraft's player renderer: its main model.
 */
public class RenderPlayer {
    /**
     * Only the main model here.
     */
    public ModelBiped field_77109_a = new ModelBiped();
}
