package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

@ElegantPacket
@Value
public class C2SUpdateHideArmor implements ClientToServerPacket {

    /**
     * Sent in this order: the id byte first, then the state boolean.
     */
    byte id;
    boolean state;

}
