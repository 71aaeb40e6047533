package hohserg.elegant.networking.impl;

import cpw.mods.fml.common.Loader;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Stand-in for ElegantNetworking's registry and channel: a loopback in one JVM. A packet of a
 * registered class is written with its serializer to bytes and read back on the other side, and
 * the copy that was read is received there.
 */
public final class ElegantNetworking {

    private static final Map<Class<?>, String> CHANNELS = new HashMap<>();
    private static final Map<Class<?>, ISerializer<?>> SERIALIZERS = new HashMap<>();

    private ElegantNetworking() {
    }

    public static synchronized void clear() {
        CHANNELS.clear();
        SERIALIZERS.clear();
    }

    public static synchronized void register(IPacketProvider provider) {
        CHANNELS.put(provider.getPacketClass(), provider.modid());
    }

    public static synchronized void register(ISerializer<?> serializer) {
        SERIALIZERS.put(serializer.getClass().getAnnotation(SerializerMark.class).packetClass(), serializer);
    }

    /**
     * Received at once by Loader's server player, not later over the network.
     */
    public static void sendToServer(ClientToServerPacket packet) {
        ((ClientToServerPacket) loopback(packet)).onReceive(Loader.serverPlayer());
    }

    /**
     * The player is ignored here: the one client always receives the read-back copy before this
     * returns, where the library sends to that player's connection.
     */
    public static void sendToPlayer(ServerToClientPacket packet, EntityPlayerMP player) {
        ((ServerToClientPacket) loopback(packet)).onReceive(Minecraft.func_71410_x());
    }

    /** Writes the packet to bytes with its serializer and reads it back. */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends IByteBufSerializable> T loopback(T packet) {
        ISerializer<T> serializer = (ISerializer<T>) SERIALIZERS.get(packet.getClass());
        if (serializer == null || !CHANNELS.containsKey(packet.getClass())) {
            throw new IllegalStateException("Packet is not registered: " + packet.getClass().getName());
        }
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(packet, buf);
        T read = serializer.unserialize(buf);
        if (buf.isReadable()) throw new IllegalStateException(buf.readableBytes() + " bytes left unread in " + packet);
        return read;
    }
}
