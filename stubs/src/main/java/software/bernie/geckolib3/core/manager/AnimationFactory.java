// Stand-in for GeckoLib's AnimationFactory: one AnimationData per unique id.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    private final Map<Integer, AnimationData> animationDataMap = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) {}

    public AnimationData getOrCreateAnimatableData(Integer uniqueID) {
        // Does not call registerControllers, which GeckoLib's factory does for new data.
        return animationDataMap.computeIfAbsent(uniqueID, id -> new AnimationData());
    }
}
