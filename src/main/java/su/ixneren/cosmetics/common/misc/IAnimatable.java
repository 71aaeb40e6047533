/*
 * Extends the geckolib IAnimatable with defaults, a null factory and no controllers, so
 * implementers override only what they use.
 */
package su.ixneren.cosmetics.common.misc;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public interface IAnimatable extends software.bernie.geckolib3.core.IAnimatable {

    default AnimationFactory getFactory() {
        return null;
    }

    default void registerControllers(AnimationData data) {

    }
}
