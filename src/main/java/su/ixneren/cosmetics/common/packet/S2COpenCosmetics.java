/*
 * Carries a player's unlocked cosmetic keys, unlocked titles and active title from the server to
 * the client, built by of from CosmeticsStorage. On arrival it either refreshes an open
 * GuiCosmetics or opens a new one, depending on updateOnly.
 */
package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.Set;

import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.cosmetics.client.gui.GuiCosmetics;
import su.ixneren.cosmetics.common.storage.CosmeticsStorage;

@ElegantPacket
@Value
public class S2COpenCosmetics implements ServerToClientPacket {

    Set<String> cosmeticsUnlocked;
    Set<String> titlesUnlocked;
    String activeTitle;
    boolean updateOnly;

    /**
     * Собирает пакет из хранилища игрока на сервере
     */
    public static S2COpenCosmetics of(EntityPlayer player, boolean updateOnly) {
        CosmeticsStorage storage = CosmeticsStorage.get(player);
        return new S2COpenCosmetics(
            storage.getCosmeticsUnlocked(),
            storage.getTitlesUnlocked(),
            storage.getActiveTitle().get(),
            updateOnly
        );
    }

    @Override
    public void onReceive(Minecraft mc) {
        // With updateOnly set, nothing happens unless the screen in field_71462_r is already a
        // GuiCosmetics, so a refresh never opens the menu.
        if (updateOnly) {
            if (mc.field_71462_r instanceof GuiCosmetics gui) {
                gui.updateState(this.cosmeticsUnlocked, this.titlesUnlocked, this.activeTitle);
            }
            return;
        }

        // A full open builds a fresh GuiCosmetics from the three received values and passes it to
        // func_147108_a.
        GuiCosmetics gui = new GuiCosmetics(this.cosmeticsUnlocked, this.titlesUnlocked, this.activeTitle);
        mc.func_147108_a(gui);
    }
}
