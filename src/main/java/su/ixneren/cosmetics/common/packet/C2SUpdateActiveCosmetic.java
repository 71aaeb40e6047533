package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticType;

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

}
