package su.ixneren.component;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import su.ixneren.component.annotation.PostConstruct;
import su.ixneren.config.ConfigManager;
import su.ixneren.config.api.annotation.Config;

/**
 * Stand-in for the component framework's ComponentHelper: one instance per class, a config read from
 * its file, anything else built with the components and configs that its constructor takes, then
 * its @PostConstruct methods run.
 */
public final class ComponentHelper {

    private static final Map<Class<?>, Object> INSTANCES = new LinkedHashMap<>();

    private ComponentHelper() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        Object instance = INSTANCES.get(type);
        if (instance == null) {
            instance = type.isAnnotationPresent(Config.class) ? ConfigManager.load(type) : construct(type);
            INSTANCES.put(type, instance);
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(PostConstruct.class)) invoke(instance, method);
            }
        }
        return (T) instance;
    }

    public static synchronized List<Object> instances() {
        return new ArrayList<>(INSTANCES.values());
    }

    public static synchronized void clear() {
        INSTANCES.clear();
    }

    public static Object invoke(Object owner, Method method, Object... args) {
        try {
            method.setAccessible(true);
            return method.invoke(owner, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object construct(Class<?> type) {
        Constructor<?> constructor = List.of(type.getDeclaredConstructors()).stream()
            .max(Comparator.comparingInt(Constructor::getParameterCount))
            .orElseThrow();
        Object[] args = new Object[constructor.getParameterCount()];
        for (int i = 0; i < args.length; i++) args[i] = get(constructor.getParameterTypes()[i]);
        try {
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
