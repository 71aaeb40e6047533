// Stand-in for GeckoLib's IGeoRenderer: the default render draws nothing; it keeps the model in DRAWN for the host.
package software.bernie.geckolib3.renderers.geo;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public interface IGeoRenderer<T> {
    /**
     * Not in GeckoLib's interface; each default render appends to it.
     */
    List<GeoModel> DRAWN = new ArrayList<>();

    GeoModelProvider<T> getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);

    default void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
        DRAWN.add(model);
    }

    default Integer getUniqueID(T animatable) { return animatable.hashCode(); }
}
