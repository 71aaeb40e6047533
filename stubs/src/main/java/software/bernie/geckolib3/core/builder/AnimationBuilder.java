// Stand-in for GeckoLib's AnimationBuilder: keeps the queued animation names.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;
import lombok.Getter;

@Getter
public class AnimationBuilder {
    private final List<String> animationNames = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, boolean loop) {
        // The loop flag is ignored; GeckoLib keeps it with each queued animation.
        animationNames.add(animationName);
        return this;
    }
}
