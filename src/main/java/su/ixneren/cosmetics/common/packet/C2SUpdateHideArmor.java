package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.cosmetics.common.storage.CosmeticsStorage;
import su.ixneren.forgestarter.common.util.nbt.NBTSet;

@ElegantPacket
@Value
public class C2SUpdateHideArmor implements ClientToServerPacket {

    /**
     * Sent in this order: the id byte first, then the state boolean.
     */
    byte id;
    boolean state;

    /**
     * Only the armor slots 0..3 that the inventory toggles send are stored, since the client uses
     * each stored id as an index into the armor array.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        if (id < 0 || id > 3) return;

        NBTSet<Byte> hidedArmor = CosmeticsStorage.get(player).getHidedArmor();
        if (state) {
            hidedArmor.add(id);
        } else {
            hidedArmor.remove(id);
        }
    }
}
