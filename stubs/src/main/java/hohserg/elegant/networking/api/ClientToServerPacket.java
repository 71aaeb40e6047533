package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Stand-in for ElegantNetworking's ClientToServerPacket: sent over the loopback, received on the
 * server with the sending player.
 */
public interface ClientToServerPacket extends IByteBufSerializable {

    void onReceive(EntityPlayerMP player);

    /**
     * Delivered synchronously here, not over the network.
     */
    default void sendToServer() {
        ElegantNetworking.sendToServer(this);
    }
}
