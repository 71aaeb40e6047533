/*
 * Runs the mod end to end without a test harness: start the game, fill one player's server-side
 * storage, send the open packet and print the screen's description. The storage edits must come
 * before Loader.tick() and the packet, because the tick carries the server copy to the client and
 * the screen is built from what is there when it opens.
 */
package su.ixneren.cosmetics.example;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.cosmetics.MetaCosmeticsMod;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticType;
import su.ixneren.cosmetics.common.packet.S2COpenCosmetics;
import su.ixneren.cosmetics.common.storage.CosmeticsStorage;
import su.ixneren.metaui.gui.MetaUiGui;

/**
 * Starts the mod in the stand-in game with the configs in the given folder's config/, plays the
 * server's part for one player (a few unlocks, a worn cosmetic and a title), opens the cosmetics
 * screen with S2COpenCosmetics and prints what the screen shows.
 */
public class Example {

    public static void main(String[] args) {
        Loader.start(MetaCosmeticsMod.class, new File(args.length > 0 ? args[0] : "example"), "Steve");

        EntityPlayerMP player = Loader.serverPlayer();
        CosmeticsStorage storage = CosmeticsStorage.get(player);
        // Unlock ids take the forms id, id.tier and id.tier.skin, as in the tests' "hat.2.red".
        storage.getCosmeticsUnlocked().addAll(List.of("crown", "crown.2", "crown.2.ruby", "fox"));
        storage.getTitlesUnlocked().add("example1");
        storage.getActiveTitle().set("example1");
        storage.active().put(CosmeticType.HEAD, new ActiveCosmetic("crown", 2, null));
        Loader.tick();

        S2COpenCosmetics.of(player, false).sendToPlayer(player);
        // The cast holds because sendToPlayer with updateOnly false has just opened this screen.
        MetaUiGui screen = (MetaUiGui) Minecraft.func_71410_x().field_71462_r;
        screen.frame();
        System.out.println("Экран косметики игрока " + player.func_70005_c_() + ":");
        System.out.println(screen.describe());
    }
}
