/*
 * Only head and body here.
 */
package net.minecraft.client.model;

/**
 * Stand-in for Minecraft's ModelBiped: the head and body parts.
 */
public class ModelBiped {
    public ModelRenderer field_78116_c = new ModelRenderer();
    public ModelRenderer field_78115_e = new ModelRenderer();
}
