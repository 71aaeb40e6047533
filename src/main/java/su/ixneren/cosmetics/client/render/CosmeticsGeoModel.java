/*
 * Maps each ActiveCosmetic to its GeckoLib geometry, texture and animation files under the
 * "metacosmetics" domain, each path built from the cosmetic's id and tier; the shared INSTANCE
 * serves both the renderer and the animation controller's model fetcher.
 */
package su.ixneren.cosmetics.client.render;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

import su.ixneren.cosmetics.common.data.ActiveCosmetic;

public class CosmeticsGeoModel extends AnimatedGeoModel<ActiveCosmetic> {
    public static final CosmeticsGeoModel INSTANCE = new CosmeticsGeoModel();

    @Override
    public ResourceLocation getModelLocation(ActiveCosmetic cosmetic) {
        return new ResourceLocation(
            "metacosmetics",
            "models/" + cosmetic.id() + "/" + cosmetic.tier() + ".geo.json"
        );
    }

    @Override
    public ResourceLocation getTextureLocation(ActiveCosmetic cosmetic) {
        String skin = cosmetic.skin();
        // A null or empty skin falls back to "default"; for example id hat, tier 2 and no skin
        // resolve to textures/models/hat/2/default.png.
        if (skin == null || skin.isEmpty()) {
            skin = "default";
        }
        return new ResourceLocation(
            "metacosmetics",
            "textures/models/" + cosmetic.id() + "/" + cosmetic.tier() + "/" + skin + ".png"
        );
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ActiveCosmetic cosmetic) {
        return new ResourceLocation(
            "metacosmetics",
            "animations/" + cosmetic.id() + "/" + cosmetic.tier() + ".animation.json"
        );
    }
}
