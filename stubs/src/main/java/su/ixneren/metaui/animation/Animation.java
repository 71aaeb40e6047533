package su.ixneren.metaui.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Stand-in for metaui's animation builder: start() sets each value straight to its target. */
public final class Animation {

    private final List<Runnable> targets = new ArrayList<>();

    public Animation value(Supplier<Float> getter, Consumer<Float> setter, float target, long durationMs, Easing easing) {
        targets.add(() -> setter.accept(target));
        return this;
    }

    public void start() { targets.forEach(Runnable::run); }
}
