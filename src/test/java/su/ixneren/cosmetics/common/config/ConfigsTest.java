/*
 * Checks two things. The config classes load from the JSON files TestGame writes and take their
 * ids from the map keys. On a first start with no files, each config writes its defaults, which
 * then read back the same.
 */
package su.ixneren.cosmetics.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.component.ComponentHelper;
import su.ixneren.cosmetics.MetaCosmeticsMod;
import su.ixneren.cosmetics.TestGame;
import su.ixneren.cosmetics.common.CosmeticRegistry;
import su.ixneren.cosmetics.common.data.CosmeticCategoryType;
import su.ixneren.cosmetics.common.data.CosmeticData;
import su.ixneren.cosmetics.common.data.CosmeticType;

class ConfigsTest {

    @TempDir
    Path dir;

    @Test
    void configsLoadFromFilesWithIdsFromKeys() {
        TestGame.start(dir);

        CosmeticData hat = CosmeticRegistry.instance().get("hat");
        assertEquals("hat", hat.getId());
        assertEquals(CosmeticCategoryType.HEAD, hat.getCategory());
        assertEquals(CosmeticType.HEAD, hat.getType());
        assertEquals(List.of("red", "blue"), hat.getSkins(2));
        // cape has no name in the file, so its name falls back to its id.
        assertEquals("cape", CosmeticRegistry.instance().get("cape").getName());
        // cape sits under "BACK" in the file yet its type is BODY, while hat's "HEAD" gives HEAD
        // for both category and type.
        assertEquals(CosmeticType.BODY, CosmeticRegistry.instance().get("cape").getType());
        assertEquals("hats", ComponentHelper.get(CosmeticGroupsConfig.class).groups.get("hats").getId());
        CosmeticReceivingTypesConfig types = ComponentHelper.get(CosmeticReceivingTypesConfig.class);
        assertEquals("shop", types.findById("shop").getId());
        assertEquals("shop hat", types.findById("shop").getButton().getCommand());
        // battlepass is absent from TestGame's receiving types, though the defaults have it.
        assertNull(types.findById("battlepass"));
    }

    @Test
    void absentConfigsAreWrittenWithDefaults() throws Exception {
        // No TestGame.start here: the folder is empty, so every config falls back to its defaults.
        Loader.start(MetaCosmeticsMod.class, dir.toFile(), "Steve");

        Path folder = dir.resolve("config/metacosmetics");
        for (String name : List.of("CosmeticsConfig", "CosmeticGroupsConfig", "CosmeticReceivingTypesConfig", "TitlesConfig")) {
            assertTrue(Files.exists(folder.resolve(name + ".json")), name);
        }
        assertTrue(Files.readString(folder.resolve("TitlesConfig.json")).contains("example3"));
        // The default CosmeticsConfig has no cosmetics.
        assertTrue(CosmeticRegistry.instance().cosmetics().isEmpty());

        // What was written reads back as the defaults
        Loader.start(MetaCosmeticsMod.class, dir.toFile(), "Steve");
        assertEquals(3, ComponentHelper.get(TitlesConfig.class).titles.size());
        assertEquals("#FF8922", ComponentHelper.get(CosmeticReceivingTypesConfig.class).findById("battlepass").getDescriptionColor());
        assertEquals("past_seasons", ComponentHelper.get(CosmeticReceivingTypesConfig.class).findById("past_seasons").getId());
    }
}
