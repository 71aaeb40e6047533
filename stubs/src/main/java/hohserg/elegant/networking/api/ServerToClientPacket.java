package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Stand-in for ElegantNetworking's ServerToClientPacket: sent over the loopback, received on the
 * client.
 */
public interface ServerToClientPacket extends IByteBufSerializable {

    void onReceive(Minecraft mc);

    /**
     * Any player reaches the one client, synchronously.
     */
    default void sendToPlayer(EntityPlayerMP player) {
        ElegantNetworking.sendToPlayer(this, player);
    }
}
