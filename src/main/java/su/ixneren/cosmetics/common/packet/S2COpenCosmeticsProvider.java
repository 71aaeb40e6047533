/*
 * Names S2COpenCosmetics as the packet class and metacosmetics as its mod id for the elegant
 * networking library, through PacketProviderMark.
 */
package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2COpenCosmeticsProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2COpenCosmetics.class;
    }

    @Override
    public String modid() {
        return "metacosmetics";
    }
}
