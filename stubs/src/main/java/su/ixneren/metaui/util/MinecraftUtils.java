package su.ixneren.metaui.util;

import net.minecraft.client.Minecraft;

/** Stand-in for metaui's MinecraftUtils: client helpers. */
public final class MinecraftUtils {

    /** Sends the command to the server as the player's chat command, adding the leading "/" if missing. */
    public static void processCommand(String command) {
        Minecraft.func_71410_x().field_71439_g.func_71165_d(command.startsWith("/") ? command : "/" + command);
    }
}
