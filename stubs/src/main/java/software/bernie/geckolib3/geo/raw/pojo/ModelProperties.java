// Stand-in for GeckoLib's ModelProperties: the visible bounds of a geometry description.
package software.bernie.geckolib3.geo.raw.pojo;

import lombok.Data;

@Data
public class ModelProperties {
    private Double visibleBoundsWidth, visibleBoundsHeight;
    private double[] visibleBoundsOffset;
}
