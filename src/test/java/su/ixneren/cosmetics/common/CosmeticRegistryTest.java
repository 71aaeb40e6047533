/*
 * Checks the registry built from TestGame's config: the listing, effects, lookup misses, the
 * variant check in has, and when a reloaded config becomes visible.
 */
package su.ixneren.cosmetics.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.config.ConfigManager;
import su.ixneren.cosmetics.TestGame;
import su.ixneren.cosmetics.common.config.CosmeticsConfig;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticData;

class CosmeticRegistryTest {

    @TempDir
    Path dir;

    private CosmeticRegistry registry;

    @BeforeEach
    void start() {
        TestGame.start(dir);
        registry = CosmeticRegistry.instance();
    }

    @Test
    void answersFromTheConfig() {
        // Config order is kept, and the hidden ghost is still listed.
        assertEquals(List.of("hat", "cape", "ghost", "dog"),
            registry.cosmetics().stream().map(CosmeticData::getId).collect(Collectors.toList()));
        // Only hat has an effect; the others give null.
        assertEquals(5, registry.getEffect("hat").additionalGoldPercent());
        assertNull(registry.getEffect("cape"));
        assertNull(registry.get("nope"));
    }

    @Test
    void hasChecksIdTierAndSkin() {
        // has rejects an empty id, tier 0, an unknown id and a tier past the configured 3. A skin
        // must be listed for that exact tier, so red fails on tier 1 because it is listed only for
        // tier 2.
        assertFalse(registry.has(new ActiveCosmetic("", 1, null)));
        assertFalse(registry.has(new ActiveCosmetic("hat", 0, null)));
        assertFalse(registry.has(new ActiveCosmetic("nope", 1, null)));
        assertFalse(registry.has(new ActiveCosmetic("hat", 4, null)));
        assertTrue(registry.has(new ActiveCosmetic("hat", 3, null)));
        assertTrue(registry.has(new ActiveCosmetic("hat", 2, "blue")));
        assertFalse(registry.has(new ActiveCosmetic("hat", 2, "green")));
        assertFalse(registry.has(new ActiveCosmetic("hat", 1, "red")));
    }

    @Test
    void reloadIsSeenAfterTheTick() {
        TestGame.write(dir, "CosmeticsConfig", TestGame.COSMETICS.replace("\"tiers\": 3", "\"tiers\": 5"));
        // reload reads the file again, but the registry keeps its old data until the next tick
        // rebuilds it.
        ConfigManager.reload(CosmeticsConfig.class);
        assertEquals(3, registry.get("hat").getTiers());

        Loader.tick();
        assertEquals(5, registry.get("hat").getTiers());
        assertTrue(registry.has(new ActiveCosmetic("hat", 5, null)));
    }
}
