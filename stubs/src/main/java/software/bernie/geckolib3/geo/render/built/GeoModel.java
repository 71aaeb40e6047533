// Stand-in for GeckoLib's GeoModel: only the model properties, no bones.
package software.bernie.geckolib3.geo.render.built;

import software.bernie.geckolib3.geo.raw.pojo.ModelProperties;

public class GeoModel {
    public ModelProperties properties;
}
