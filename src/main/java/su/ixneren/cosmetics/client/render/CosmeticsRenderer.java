/*
 * Draws an ActiveCosmetic through GeckoLib's IGeoRenderer, taking model, texture and animation
 * paths from CosmeticsGeoModel. The two-argument render looks up the built model and skips drawing
 * when none is returned; the full render builds an AnimationEvent, advances animations when the
 * provider is an IAnimatableModel, binds the cosmetic's texture, then hands off to the default
 * IGeoRenderer drawing. A static block registers a model fetcher with AnimationController.
 */
package su.ixneren.cosmetics.client.render;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

import su.ixneren.cosmetics.common.data.ActiveCosmetic;

public class CosmeticsRenderer implements IGeoRenderer<ActiveCosmetic> {
    public static final CosmeticsRenderer INSTANCE = new CosmeticsRenderer();

    static {
        // Runs once, when the class is first initialized; the fetcher returns null for anything
        // that is not an ActiveCosmetic.
        AnimationController.addModelFetcher((object) -> object instanceof ActiveCosmetic ? CosmeticsGeoModel.INSTANCE : null);
    }

    @Override
    public GeoModelProvider<ActiveCosmetic> getGeoModelProvider() {
        return CosmeticsGeoModel.INSTANCE;
    }

    @Override
    public ResourceLocation getTextureLocation(ActiveCosmetic instance) {
        return CosmeticsGeoModel.INSTANCE.getTextureLocation(instance);
    }

    public void render(ActiveCosmetic cosmetic, float partialTicks) {
        GeoModelProvider<ActiveCosmetic> provider = this.getGeoModelProvider();
        GeoModel model = provider.getModel(provider.getModelLocation(cosmetic));
        if (model != null) {
            this.render(model, cosmetic, partialTicks,1f, 1f, 1f, 1f);
        }
    }

    @Override
    public void render(GeoModel model, ActiveCosmetic animatable, float partialTicks, float red, float green, float blue, float alpha) {
        // No limb-swing input is given: both values are 0, the moving flag is false, and the
        // cosmetic is the only entry in the extra data list.
        AnimationEvent event = new AnimationEvent(animatable, 0.0F, 0.0F, partialTicks, false, Collections.singletonList(animatable));
        if (this.getGeoModelProvider() instanceof IAnimatableModel animationProvider) {
            animationProvider.setLivingAnimations(animatable, this.getUniqueID(animatable), event);
        }

        // The texture is bound before the default render so the geometry is drawn with this
        // cosmetic's skin.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.getTextureLocation(animatable));
        IGeoRenderer.super.render(model, animatable, partialTicks, red, green, blue, alpha);
    }
}
