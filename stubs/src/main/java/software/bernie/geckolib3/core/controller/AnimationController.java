// Stand-in for GeckoLib's AnimationController: stores the animation set by its predicate.
package software.bernie.geckolib3.core.controller;

import java.util.*;
import java.util.function.Function;
import lombok.*;
import software.bernie.geckolib3.core.*;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

@Getter
@RequiredArgsConstructor
public class AnimationController<T extends IAnimatable> {
    @Getter
    private static final List<Function<IAnimatable, IAnimatableModel<?>>> modelFetchers = new ArrayList<>();

    public static void addModelFetcher(Function<IAnimatable, IAnimatableModel<?>> fetcher) { modelFetchers.add(fetcher); }

    private final T animatable;
    private final String name;
    private final float transitionLength;
    private final IAnimationPredicate<T> animationPredicate;
    private AnimationBuilder currentAnimation;

    /**
     * Only stores the builder; GeckoLib's also queues its animations and starts a transition when
     * the builder changes.
     */
    public void setAnimation(AnimationBuilder builder) { currentAnimation = builder; }

    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
