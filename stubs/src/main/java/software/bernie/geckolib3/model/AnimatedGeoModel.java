// Stand-in for GeckoLib's AnimatedGeoModel: runs the controllers' predicates, no bone animation.
package software.bernie.geckolib3.model;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> implements IAnimatableModel<T> {
    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent event) {
        if (entity.getFactory() == null) return;
        AnimationData data = entity.getFactory().getOrCreateAnimatableData(uniqueID);
        // GeckoLib registers controllers in the factory instead.
        if (!data.controllersRegistered) {
            data.controllersRegistered = true;
            entity.registerControllers(data);
        }
        for (AnimationController controller : data.getAnimationControllers().values()) {
            event.setController(controller);
            // The returned PlayState is ignored, whereas GeckoLib's controller stops its animation
            // on STOP.
            controller.getAnimationPredicate().test(event);
        }
    }
}
