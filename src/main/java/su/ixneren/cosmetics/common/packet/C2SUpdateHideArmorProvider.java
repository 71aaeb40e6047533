/*
 * Names C2SUpdateHideArmor as the packet class and metacosmetics as its mod id for the elegant
 * networking library, through the PacketProviderMark annotation.
 */
package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SUpdateHideArmorProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SUpdateHideArmor.class;
    }

    @Override
    public String modid() {
        return "metacosmetics";
    }
}
