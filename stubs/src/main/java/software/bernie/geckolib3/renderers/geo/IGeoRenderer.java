// Stand-in for GeckoLib's IGeoRenderer: the default render draws nothing.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public interface IGeoRenderer<T> {
    GeoModelProvider<T> getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);

    default void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {}

    default Integer getUniqueID(T animatable) { return animatable.hashCode(); }
}
