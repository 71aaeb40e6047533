package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

/**
 * Stand-in for ElegantNetworking's IPacketProvider: binds a packet class to a mod's channel.
 */
public interface IPacketProvider {

    Class<? extends IByteBufSerializable> getPacketClass();

    String modid();
}
