// Stand-in for GeckoLib's IAnimatableModel.
package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public interface IAnimatableModel<E> {
    void setLivingAnimations(E entity, Integer uniqueID, AnimationEvent customPredicate);
}
