package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for FML's EventBus: a posted event reaches every @SubscribeEvent method whose parameter
 * type it is an instance of, in priority order.
 */
public class EventBus {

    private record Handler(Object owner, Method method, EventPriority priority) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    public synchronized void register(Object listener) {
        for (Method method : listener.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method, subscribe.priority()));
            }
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    public synchronized void clear() {
        handlers.clear();
    }

    public boolean post(Event event) {
        List<Handler> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(handlers);
        }
        for (Handler handler : snapshot) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.owner, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        // Always false here, so nothing counts as canceled; FML returns whether a cancelable event
        // was canceled.
        return false;
    }
}
