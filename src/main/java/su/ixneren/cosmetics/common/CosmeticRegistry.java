/*
 * Builds lookup indexes from the cosmetics config and answers queries against them. init walks
 * every category in config order, stamps each CosmeticData with its category through init0, then
 * fills an insertion-ordered id-to-data map and an id-to-effect map that holds only entries with a
 * non-null effect. Both maps are built in locals and assigned to the fields only once complete.
 * get, getEffect, has and cosmetics all read these fields, so init must have run before any of
 * them. A config reload runs init again, through the client Minecraft instance or through
 * QueueMainThread.addProtected, depending on the side.
 */
package su.ixneren.cosmetics.common;

import cpw.mods.fml.common.FMLCommonHandler;

import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectCollection;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;

import su.ixneren.component.ComponentHelper;
import su.ixneren.component.annotation.Component;
import su.ixneren.component.annotation.PostConstruct;
import su.ixneren.config.api.annotation.Config;
import su.ixneren.cosmetics.common.config.CosmeticsConfig;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticCategoryType;
import su.ixneren.cosmetics.common.data.CosmeticData;
import su.ixneren.cosmetics.common.data.CosmeticEffect;
import su.ixneren.lib.api.server.QueueMainThread;

/**
 * Реестр косметики<br>
 * Предоставляет доступ к конфигурации и кэширует некоторые вещи
 */
@Component
@RequiredArgsConstructor
public class CosmeticRegistry {

    public static CosmeticRegistry instance() {
        return ComponentHelper.get(CosmeticRegistry.class);
    }

    private final CosmeticsConfig config;

    /**
     * Stays null until init has run. If two categories share an id, the later put replaces the
     * value, so the later category wins.
     */
    private Object2ObjectMap<String, CosmeticData> id2data;
    private Object2ObjectMap<String, CosmeticEffect> id2effect;

    /**
     * Returns the map's own value view in category-then-entry order, not a copy, and it reflects
     * whichever map init last installed.
     */
    public ObjectCollection<CosmeticData> cosmetics() {
        return id2data.values();
    }

    @PostConstruct
    private synchronized void init() {
        Object2ObjectLinkedOpenHashMap<String, CosmeticData> id2data = new Object2ObjectLinkedOpenHashMap<>();
        Object2ObjectOpenHashMap<String, CosmeticEffect> id2effect = new Object2ObjectOpenHashMap<>();

        for (Map.Entry<CosmeticCategoryType, LinkedHashMap<String, CosmeticData>> categoryEntry : config.cosmetics.entrySet()) {
            CosmeticCategoryType category = categoryEntry.getKey();
            for (CosmeticData data : categoryEntry.getValue().values()) {
                // Must run before indexing so that every indexed entry already has its category
                // and type set.
                data.init0(category);
                id2data.put(data.getId(), data);
                if (data.getEffect() != null) id2effect.put(data.getId(), data.getEffect());
            }
        }

        this.id2data = id2data;
        this.id2effect = id2effect;
    }

    public boolean has(ActiveCosmetic cosmetic) {
        // A cosmetic passes only if it has a non-empty id and a tier from 1 up to data.getTiers().
        // For example, id "hat" at tier 2 against 3 tiers passes. With skin "red" it also needs
        // "red" in getSkins(2). A null skin skips that check.
        if (cosmetic.id() == null || cosmetic.id().isEmpty() || cosmetic.tier() < 1) {
            return false;
        }

        CosmeticData data = id2data.get(cosmetic.id());

        if (data == null) return false;
        if (cosmetic.tier() > data.getTiers()) return false;

        return cosmetic.skin() == null || data.getSkins(cosmetic.tier()).contains(cosmetic.skin());
    }

    public CosmeticEffect getEffect(String id) {
        return id2effect.get(id);
    }

    public CosmeticData get(String id) {
        return id2data.get(id);
    }

    @Config.UpdateHandler(CosmeticsConfig.class)
    private void onConfigReload() {
        // init is handed off rather than called here, and the side check picks which queue
        // receives it.
        if (FMLCommonHandler.instance().getSide().isClient()) {
            Minecraft.func_71410_x().func_152344_a(this::init);
        } else {
            QueueMainThread.addProtected(this::init);
        }
    }
}
