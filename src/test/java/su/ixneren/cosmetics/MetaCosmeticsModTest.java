/*
 * Smoke test that one start of the mod wires up every framework it registers with. Each is checked
 * by a visible effect: registry content, a default config file on disk, a packet round trip, a
 * tick sync and the inventory buttons.
 */
package su.ixneren.cosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiInventory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.cosmetics.common.CosmeticRegistry;
import su.ixneren.cosmetics.common.packet.C2SUpdateActiveTitle;

class MetaCosmeticsModTest {

    @TempDir
    Path dir;

    @Test
    void startHandsEachAnnotatedClassToItsFramework() {
        TestGame.start(dir);

        // @Config and @Component: the registry is built from the config file
        assertNotNull(CosmeticRegistry.instance().get("hat"));
        // TestGame writes no TitlesConfig, so this file exists only because the config framework
        // wrote its defaults.
        assertTrue(Files.exists(dir.resolve("config/metacosmetics/TitlesConfig.json")));
        // @PacketProviderMark and @SerializerMark: the packet crosses the loopback
        TestGame.server().getTitlesUnlocked().add("example1");
        // The title must be unlocked on the server first, or onReceive leaves it unset and the
        // asserts below fail.
        new C2SUpdateActiveTitle("example1").sendToServer();
        // @PlayerStorage: the server's copy syncs into the client's on the tick
        Loader.tick();
        assertEquals("example1", TestGame.client().getActiveTitle().get());
        assertEquals(Set.of("example1"), Set.copyOf(TestGame.client().getTitlesUnlocked()));
        // @EventListener: the inventory gets its toggles
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_147108_a(new GuiInventory(mc.field_71439_g));
        // Four is the number of buttons that ClientEventListenerTest finds and positions on the
        // same inventory screen.
        assertEquals(4, mc.field_71462_r.field_146292_n.size());
    }
}
