package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.cosmetics.common.CosmeticRegistry;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticData;
import su.ixneren.cosmetics.common.data.CosmeticType;
import su.ixneren.cosmetics.common.storage.CosmeticsStorage;

@ElegantPacket
@Value
public class C2SUpdateActiveCosmetic implements ClientToServerPacket {

    CosmeticType type;
    NBTTagCompound compound;

    /**
     * A null cosmetic yields a compound with no "value" key rather than a null compound.
     */
    public static C2SUpdateActiveCosmetic of(CosmeticType type, ActiveCosmetic cosmetic) {
        NBTTagCompound nbt = new NBTTagCompound();
        if (cosmetic != null) {
            nbt.func_74782_a("value", cosmetic.toNBT());
        }

        return new C2SUpdateActiveCosmetic(type, nbt);
    }

    /**
     * Same payload as of(), plus a "toggle" flag set to true.
     */
    public static C2SUpdateActiveCosmetic toggle(CosmeticType type, ActiveCosmetic cosmetic) {
        C2SUpdateActiveCosmetic packet = C2SUpdateActiveCosmetic.of(type, cosmetic);
        packet.compound.func_74757_a("toggle", true);
        return packet;
    }

    /**
     * A null type (an unknown byte) changes nothing, and no "value" takes off what the slot wears.
     * A toggle of the cosmetic already worn takes it off. Otherwise the cosmetic is worn only when
     * the registry knows that variant, its type is this slot and the player has its unlock key.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        if (type == null) return;

        CosmeticsStorage storage = CosmeticsStorage.get(player);
        if (!compound.func_74764_b("value")) {
            storage.active().remove(type);
            return;
        }

        ActiveCosmetic cosmetic = ActiveCosmetic.of(compound.func_74781_a("value"));
        if (compound.func_74767_n("toggle") && cosmetic.equals(storage.active().get(type))) {
            storage.active().remove(type);
            return;
        }

        CosmeticRegistry registry = CosmeticRegistry.instance();
        CosmeticData data = registry.get(cosmetic.id());
        if (registry.has(cosmetic) && data.getType() == type
            && storage.getCosmeticsUnlocked().contains(cosmetic.getUnlockKey())) {
            storage.active().put(type, cosmetic);
        }
    }
}
