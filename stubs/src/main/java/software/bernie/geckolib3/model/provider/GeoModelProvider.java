// Stand-in for GeckoLib's GeoModelProvider: reads a .geo.json's visible bounds from the classpath.
package software.bernie.geckolib3.model.provider;

import java.io.*;
import java.nio.charset.StandardCharsets;
import com.google.gson.*;
import lombok.SneakyThrows;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.raw.pojo.ModelProperties;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class GeoModelProvider<T> {
    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    /** Reads assets/domain/path; null when the resource is absent. */
    @SneakyThrows
    public GeoModel getModel(ResourceLocation location) {
        String name = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        // Reads the file on every call, where GeckoLib returns a model its cache built, with
        // bones, at resource reload.
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name)) {
            if (in == null) return null;
            JsonElement geo = get(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)), "minecraft:geometry");
            JsonElement desc = geo != null && geo.isJsonArray() && !geo.getAsJsonArray().isEmpty() ? get(geo.getAsJsonArray().get(0), "description") : null;
            JsonElement offset = get(desc, "visible_bounds_offset");
            GeoModel model = new GeoModel();
            model.location = location;
            ModelProperties p = model.properties = new ModelProperties();
            p.setVisibleBoundsWidth(number(get(desc, "visible_bounds_width")));
            p.setVisibleBoundsHeight(number(get(desc, "visible_bounds_height")));
            if (offset != null && offset.isJsonArray())
                p.setVisibleBoundsOffset(offset.getAsJsonArray().asList().stream().mapToDouble(JsonElement::getAsDouble).toArray());
            return model;
        }
    }

    private static JsonElement get(JsonElement element, String key) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject().get(key) : null;
    }

    private static Double number(JsonElement element) {
        return element != null && element.isJsonPrimitive() ? element.getAsDouble() : null;
    }
}
