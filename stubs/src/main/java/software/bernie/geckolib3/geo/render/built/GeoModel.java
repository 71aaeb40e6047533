// Stand-in for GeckoLib's GeoModel: only the model properties and the file it was read from, no bones.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.raw.pojo.ModelProperties;

public class GeoModel {
    public ModelProperties properties;
    public ResourceLocation location;
}
