/*
 * Client request to change the player's active title. The server checks it against the player's
 * storage and the title config, then sends the cosmetics screen state back.
 */
package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.component.ComponentHelper;
import su.ixneren.cosmetics.common.config.TitlesConfig;
import su.ixneren.cosmetics.common.storage.CosmeticsStorage;

@ElegantPacket
@Value
public class C2SUpdateActiveTitle implements ClientToServerPacket {

    /**
     * id титула, пустая строка снимает активный титул
     */
    String id;

    /**
     * Only a title that the player has unlocked and the config knows becomes active. The server
     * answers in every case, so an open screen shows what the storage holds now.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        CosmeticsStorage storage = CosmeticsStorage.get(player);
        // && binds before ||, so an empty id clears the title with no further checks, while a
        // non-empty id needs both the unlock and a config entry.
        if (id.isEmpty() || storage.getTitlesUnlocked().contains(id)
            && ComponentHelper.get(TitlesConfig.class).findTitleById(id) != null) {
            storage.getActiveTitle().set(id);
        }

        // true only refreshes an open cosmetics screen and opens nothing over another screen.
        S2COpenCosmetics.of(player, true).sendToPlayer(player);
    }
}
