/*
 * Shared fixture that writes three config files into the test's folder and then starts the mod
 * with one player. It also returns the server's and the client's storage for that player.
 * TitlesConfig is left unwritten so that its defaults apply.
 */
package su.ixneren.cosmetics;

import cpw.mods.fml.common.Loader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import su.ixneren.cosmetics.common.storage.CosmeticsStorage;

/**
 * Starts the mod in the stand-in game with a small config: "hat" (3 tiers, skins red and blue for
 * tier 2, an effect, bought in the "shop"), "cape", a hidden "ghost", "dog" with an icon, and the
 * group "hats".
 */
public final class TestGame {

    /**
     * Public so tests can rewrite it; CosmeticRegistryTest replaces the exact text "tiers": 3,
     * which only hat carries, to give hat five tiers.
     */
    public static final String COSMETICS = """
        {"cosmetics": {
          "HEAD": {"hat": {"name": "Шляпа", "tiers": 3, "receivingType": "shop", "skins": {"2": ["red", "blue"]},
                           "description": ["Просто шляпа"], "effect": {"additionalGoldPercent": 5}}},
          "BACK": {"cape": {"tiers": 1, "receivingType": "past_seasons"}, "ghost": {"tiers": 1, "hidden": true}},
          "PET": {"dog": {"name": "Пёс", "tiers": 1, "icon": "metacosmetics:textures/icons/dog.png"}}
        }}""";

    private TestGame() {
    }

    public static void start(Path dir) {
        write(dir, "CosmeticsConfig", COSMETICS);
        write(dir, "CosmeticGroupsConfig", "{\"groups\": {\"hats\": {\"name\": \"Шляпы\", \"cosmetics\": [\"hat\"]}}}");
        // The shop button carries the command the screen sends, which shows in chat as "/shop
        // hat". past_seasons has an empty button, which the screen labels "Заблокировано" and
        // which sends nothing.
        write(dir, "CosmeticReceivingTypesConfig", """
            {"types": {"shop": {"name": "Магазин", "description": ["Купите в магазине"],
                                "button": {"text": "В магазин", "enabled": true, "command": "shop hat"}},
                       "past_seasons": {"name": "Прошлые сезоны", "description": ["Уже не получить"], "button": {}}}}""");
        Loader.start(MetaCosmeticsMod.class, dir.toFile(), "Steve");
    }

    /**
     * Creates the folder when it is missing and overwrites an existing file, so tests can swap a
     * config between starts. The checked IOException becomes UncheckedIOException, so callers need
     * no throws clause.
     */
    public static void write(Path dir, String config, String json) {
        try {
            Path file = dir.resolve("config/metacosmetics/" + config + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The server and client copies are separate; a change made through server() reaches client()
     * only after Loader.tick().
     */
    public static CosmeticsStorage server() {
        return CosmeticsStorage.get(Loader.serverPlayer());
    }

    public static CosmeticsStorage client() {
        return CosmeticsStorage.get(Minecraft.func_71410_x().field_71439_g);
    }
}
