package su.ixneren.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import su.ixneren.component.ComponentHelper;
import su.ixneren.component.mson.api.annotation.Mson;
import su.ixneren.config.api.annotation.Config;

/**
 * Stand-in for the config framework: a config is the JSON file config/&lt;Directory&gt;/&lt;class
 * name&gt;.json under the game folder, read with Gson; an absent file is written with the class's
 * defaults. {@code @Mson.ObjectId} fields take the key of the map that holds their object. A reload
 * reads the file into the same instance and calls the {@code @Config.UpdateHandler} methods of the
 * components that exist.
 */
public final class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /** The game's config folder. */
    public static File root = new File("config");

    private ConfigManager() {
    }

    public static File file(Class<?> type) {
        Config.Directory directory = type.getAnnotation(Config.Directory.class);
        File folder = directory == null ? root : new File(root, directory.value());
        return new File(folder, type.getSimpleName() + ".json");
    }

    public static <T> T load(Class<T> type) {
        File file = file(type);
        try {
            T config;
            if (file.exists()) {
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    config = GSON.fromJson(reader, type);
                }
            } else {
                config = type.getDeclaredConstructor().newInstance();
                file.getParentFile().mkdirs();
                try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                    GSON.toJson(config, writer);
                }
            }
            fillIds(config, Collections.newSetFromMap(new IdentityHashMap<>()));
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void reload(Class<?> type) {
        Object current = ComponentHelper.get(type);
        Object fresh = load(type);
        try {
            for (Field field : type.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    field.set(current, field.get(fresh));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (Object component : ComponentHelper.instances()) {
            for (Method method : component.getClass().getDeclaredMethods()) {
                Config.UpdateHandler handler = method.getAnnotation(Config.UpdateHandler.class);
                if (handler != null && handler.value() == type) ComponentHelper.invoke(component, method);
            }
        }
    }

    private static void fillIds(Object value, Set<Object> seen) throws IllegalAccessException {
        if (value == null || !seen.add(value)) return;
        if (value instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object element = entry.getValue();
                if (element == null) continue;
                for (Field field : element.getClass().getDeclaredFields()) {
                    if (field.isAnnotationPresent(Mson.ObjectId.class)) {
                        field.setAccessible(true);
                        field.set(element, String.valueOf(entry.getKey()));
                    }
                }
                fillIds(element, seen);
            }
        } else if (value instanceof Iterable<?> iterable) {
            for (Object element : iterable) fillIds(element, seen);
        } else if (!value.getClass().getName().startsWith("java.") && !value.getClass().isEnum()) {
            for (Field field : value.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    fillIds(field.get(value), seen);
                }
            }
        }
    }
}
