package net.minecraft.client.model;

/**
 * Stand-in for Minecraft's ModelRenderer: a model part; moving to it draws nothing.
 */
public class ModelRenderer {
    /** postRender */
    public void func_78794_c(float scale) {
    }
}
