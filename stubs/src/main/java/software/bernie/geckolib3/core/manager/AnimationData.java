// Stand-in for GeckoLib's AnimationData: the controllers of one animatable instance, by name.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import lombok.Getter;
import software.bernie.geckolib3.core.controller.AnimationController;

@Getter
public class AnimationData {
    private final Map<String, AnimationController<?>> animationControllers = new LinkedHashMap<>();
    /** Set once the animatable's controllers are registered here. */
    public boolean controllersRegistered;

    public void addAnimationController(AnimationController<?> value) { animationControllers.put(value.getName(), value); }
}
