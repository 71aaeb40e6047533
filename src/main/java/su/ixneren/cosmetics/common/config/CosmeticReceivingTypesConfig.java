/*
 * Holds the receiving types keyed by id, synced to clients and stored under the metacosmetics
 * directory. The default map holds two types, and each key matches that type's own id.
 */
package su.ixneren.cosmetics.common.config;

import java.util.LinkedHashMap;

import su.ixneren.common.util.ArrayUtils;
import su.ixneren.config.api.annotation.Config;
import su.ixneren.cosmetics.common.data.CosmeticReceivingButton;
import su.ixneren.cosmetics.common.data.CosmeticReceivingType;

@Config
@Config.Sync2Client
@Config.Directory("metacosmetics")
public class CosmeticReceivingTypesConfig {

    public LinkedHashMap<String, CosmeticReceivingType> types = createDefaultTypes();

    private static LinkedHashMap<String, CosmeticReceivingType> createDefaultTypes() {
        LinkedHashMap<String, CosmeticReceivingType> types = new LinkedHashMap<>();

        // The button keeps the default GOLD style, is enabled and has an empty command.
        types.put("battlepass", new CosmeticReceivingType(
            "battlepass",
            "Боевой пропуск",
            ArrayUtils.createArrayList("Это премиум косметика, её можно получить в наградах боевого пропуска"),
            "#FF8922",
            new CosmeticReceivingButton(
                "Перейти в боевой пропуск",
                "#884000",
                true,
                ""
            )
        ));

        // A null description colour leaves the icon untinted. The no-arg button keeps its
        // defaults: white text, GOLD style, disabled and an empty command.
        types.put("past_seasons", new CosmeticReceivingType(
            "past_seasons",
            "Прошлые сезоны",
            ArrayUtils.createArrayList("Это лимитированная косметика из прошлых сезонов, сейчас её уже нельзя получить"),
            null,
            new CosmeticReceivingButton()
        ));

        return types;
    }

    public CosmeticReceivingType findById(String id) {
        // A null or empty id returns null without touching the map.
        return (id == null || id.isEmpty()) ? null : types.get(id);
    }
}
