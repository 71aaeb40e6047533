/*
 * Keeps one player's cosmetic state in NBT-backed fields under the "MetaCosmetics" storage name.
 * It holds the active cosmetic per type, the byte set hidedArmor, unlocked cosmetic and title
 * keys, and the active title id. Callers reach it through get().
 */
package su.ixneren.cosmetics.common.storage;

import java.util.EnumMap;

import lombok.Getter;
import lombok.experimental.Accessors;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.component.ComponentHelper;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticType;
import su.ixneren.forgestarter.common.service.storage.StorageService;
import su.ixneren.forgestarter.common.service.storage.api.AbstractExtendedPlayerStorage;
import su.ixneren.forgestarter.common.service.storage.api.PlayerStorage;
import su.ixneren.forgestarter.common.util.nbt.NBTMap;
import su.ixneren.forgestarter.common.util.nbt.NBTSet;
import su.ixneren.forgestarter.common.util.nbt.NBTType;
import su.ixneren.forgestarter.common.util.nbt.NBTValue;

@PlayerStorage("MetaCosmetics")
@Getter
public class CosmeticsStorage extends AbstractExtendedPlayerStorage {

    static {
        // This runs in a static initializer, before any instance builds the active map, which
        // stores ActiveCosmetic values.
        NBTType.register(ActiveCosmetic.class, -1, ActiveCosmetic::toNBT, ActiveCosmetic::of);
    }

    /**
     * The fluent accessor yields active() rather than getActive(). The EnumMap holds at most one
     * ActiveCosmetic per CosmeticType. Keys are written with CosmeticType::id and read back with
     * CosmeticType::of.
     */
    @Accessors(fluent = true)
    private final NBTMap<CosmeticType, ActiveCosmetic> active = NBTMap.of(
            "active", new EnumMap<>(CosmeticType.class), ActiveCosmetic.class,
            CosmeticType::id, CosmeticType::of
    );
    private final NBTSet<Byte> hidedArmor = NBTSet.fastutil("hidedArmor", Byte.class);
    /**
     * Ключи разблокировки косметики, см. {@link ActiveCosmetic#getUnlockKey()}
     */
    private final NBTSet<String> cosmeticsUnlocked = NBTSet.fastutil("cosmeticsUnlocked", String.class);
    private final NBTSet<String> titlesUnlocked = NBTSet.fastutil("titlesUnlocked", String.class);
    /**
     * id активного титула, пустая строка если титула нет
     */
    private final NBTValue<String> activeTitle = NBTValue.of("activeTitle", String.class, "");

    public CosmeticsStorage() {
        // Both flags mark this storage for syncing to its owner and to other players.
        syncableToSelf = true;
        syncableToOthers = true;
    }

    public static CosmeticsStorage get(EntityPlayer player) {
        // This resolves the StorageService component, then asks it for this player's
        // CosmeticsStorage instance.
        return ComponentHelper.get(StorageService.class).get(player, CosmeticsStorage.class);
    }

}
