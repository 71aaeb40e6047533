/*
 * Declares the Forge mod entry from the constants in Reference, loading only on Minecraft 1.7.10
 * and accepting any version on the remote side.
 */
package su.ixneren.cosmetics;

import cpw.mods.fml.common.Mod;

@Mod(modid = Reference.MOD_ID, name = Reference.MOD_NAME, version = Reference.VERSION,
     dependencies = Reference.DEPENDENCIES,
     acceptedMinecraftVersions = "[1.7.10]", acceptableRemoteVersions = "*")
public class MetaCosmeticsMod {
}
