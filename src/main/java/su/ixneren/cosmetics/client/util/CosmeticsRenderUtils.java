/*
 * Static helpers for drawing a cosmetic: render passes straight to CosmeticsRenderer for the
 * in-world path, while renderInGui fits the model into a screen rectangle. renderInGui sizes the
 * model from its visible-bounds properties, centers it in the box, and wraps the draw in saved and
 * restored GL state: attribute stack, modelview matrix, lightmap brightness, active texture unit,
 * bound texture and matrix mode.
 */
package su.ixneren.cosmetics.client.util;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;

import software.bernie.geckolib3.geo.raw.pojo.ModelProperties;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

import su.ixneren.cosmetics.client.render.CosmeticsRenderer;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;

@UtilityClass
public class CosmeticsRenderUtils {

    /**
     * Share of the box the visible bounds should cover before the extra GUI_MODEL_SCALE factor.
     */
    private static final float GUI_MODEL_FILL = 0.7F;
    private static final float GUI_MODEL_SCALE = 1.5F;
    private static final float GUI_MODEL_Z = 120.0F;

    public void render(ActiveCosmetic cosmetic, float partialTicks) {
        CosmeticsRenderer.INSTANCE.render(cosmetic, partialTicks);
    }

    public void renderInGui(
        ActiveCosmetic cosmetic,
        float x,
        float y,
        float width,
        float height,
        float alpha
    ) {
        CosmeticsRenderer renderer = CosmeticsRenderer.INSTANCE;
        GeoModelProvider<ActiveCosmetic> provider = renderer.getGeoModelProvider();
        GeoModel model = provider.getModel(provider.getModelLocation(cosmetic));
        if (model == null) return;

        ModelProperties properties = model.properties;
        float boundsWidth =
            properties == null || properties.getVisibleBoundsWidth() == null
                ? 1
                : properties.getVisibleBoundsWidth().floatValue();
        float boundsHeight =
            properties == null || properties.getVisibleBoundsHeight() == null
                ? 1
                : properties.getVisibleBoundsHeight().floatValue();
        // Bounds under 1 are raised to 1, so zero or tiny bounds cannot cause a division by zero
        // or an oversized scale.
        boundsWidth = Math.max(boundsWidth, 1);
        boundsHeight = Math.max(boundsHeight, 1);
        // Fits the tighter axis: a 40x40 box with bounds 2 wide and 1 high gives min(40 * 0.7 / 2,
        // 40 * 0.7 / 1) = min(14, 28) = 14, times 1.5 = 21.
        float scale =
            Math.min(
                width * GUI_MODEL_FILL / boundsWidth,
                height * GUI_MODEL_FILL / boundsHeight
            ) *
            GUI_MODEL_SCALE;
        // Missing offset components default to 0; an offset array of {0, 0.5} gives offsetY 0.5
        // and offsetZ 0.
        double[] offset = properties == null ? null : properties.getVisibleBoundsOffset();
        float offsetX = offset != null && offset.length >= 1 ? (float) offset[0] : 0;
        float offsetY = offset != null && offset.length >= 2 ? (float) offset[1] : 0;
        float offsetZ = offset != null && offset.length >= 3 ? (float) offset[2] : 0;

        Minecraft minecraft = Minecraft.func_71410_x();
        int previousMatrixMode = GL11.glGetInteger(GL11.GL_MATRIX_MODE);
        int previousActiveTexture = GL11.glGetInteger(GL13.GL_ACTIVE_TEXTURE);
        int previousTexture = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
        // Saved so the finally block can set the lightmap coordinates back through the same call
        // that changes them.
        float previousBrightnessX = OpenGlHelper.lastBrightnessX;
        float previousBrightnessY = OpenGlHelper.lastBrightnessY;

        // Attributes are pushed before the matrix, and the finally block pops them in the reverse
        // order.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        try {
            GL11.glColor4f(1, 1, 1, alpha);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            // full brightness on the lightmap texture unit
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240F, 240F);
            RenderHelper.func_74520_c();

            // Moves to the box center, e.g. x = 10 and width 40 give 30, at a fixed depth of
            // GUI_MODEL_Z.
            GL11.glTranslatef(x + width / 2F, y + height / 2F, GUI_MODEL_Z);
            // With the 180-degree Y rotation after it, the net effect is a uniform scale with X
            // kept and Y and Z negated.
            GL11.glScalef(-scale, -scale, scale);
            GL11.glRotatef(180F, 0, 1, 0);
            // Applied last, so the offset is in model units and moves the bounds' offset point
            // onto the box center.
            GL11.glTranslatef(-offsetX, -offsetY, -offsetZ);
            // Color goes back to opaque white after the alpha tint set above; alpha still reaches
            // the model as the render call's alpha argument.
            GL11.glColor4f(1, 1, 1, 1);
            renderer.render(
                model,
                cosmetic,
                minecraft.field_71428_T.field_74281_c,
                1,
                1,
                1,
                alpha
            );
        } finally {
            // Matrix mode is set to modelview before popping because the pushed matrix lives on
            // that stack, whatever mode the render left active.
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glPopMatrix();
            GL11.glPopAttrib();
            OpenGlHelper.func_77475_a(
                OpenGlHelper.field_77476_b,
                previousBrightnessX,
                previousBrightnessY
            );
            GL13.glActiveTexture(previousActiveTexture);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, previousTexture);
            GL11.glMatrixMode(previousMatrixMode);
        }
    }
}
