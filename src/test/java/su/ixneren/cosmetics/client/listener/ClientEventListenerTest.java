/*
 * Checks the client listener's two jobs. It adds inventory buttons that toggle a hidden armor slot
 * through the server. It also blanks hidden armor only while its owner is rendered and restores
 * the armor afterwards.
 */
package su.ixneren.cosmetics.client.listener;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.cosmetics.TestGame;
import su.ixneren.cosmetics.client.util.GuiHideArmorToggleButton;

class ClientEventListenerTest {

    @TempDir
    Path dir;

    private Minecraft mc;

    @BeforeEach
    void start() {
        TestGame.start(dir);
        mc = Minecraft.func_71410_x();
    }

    @Test
    void inventoryToggleFlipsItsSlotOnTheServer() {
        mc.func_147108_a(new GuiInventory(mc.field_71439_g));
        GuiButton[] buttons = mc.field_71462_r.field_146292_n.toArray(new GuiButton[0]);
        assertEquals(4, buttons.length);
        // guiLeft = (427 - 176) / 2, guiTop = (240 - 166) / 2; the third row is slot 1
        GuiHideArmorToggleButton toggle = (GuiHideArmorToggleButton) buttons[2];
        // This puts the toggle at x 127, y 80, so the click at (128, 81) lands one pixel inside
        // it.
        assertEquals(125 + 2, toggle.field_146128_h);
        assertEquals(37 + 7 + 36, toggle.field_146129_i);
        assertEquals(1, toggle.armorIndex);

        mc.field_71462_r.func_73864_a(128, 81, 0);
        // The server flips slot 1 at once; the button reads the client copy, which follows only on
        // the tick.
        assertEquals(Set.of((byte) 1), Set.copyOf(TestGame.server().getHidedArmor()));
        assertFalse(toggle.armorIsHided());
        Loader.tick();
        assertTrue(toggle.armorIsHided());

        // A second click flips the slot back.
        mc.field_71462_r.func_73864_a(128, 81, 0);
        Loader.tick();
        assertFalse(toggle.armorIsHided());

        // with an effect on the player the panel moves right to make room for the effects list
        mc.field_71439_g.func_70651_bq().add("speed");
        mc.func_147108_a(new GuiInventory(mc.field_71439_g));
        // With integer division (427 - 176 - 200) / 2 is 25, so the first button sits at x 187.
        assertEquals(160 + (427 - 176 - 200) / 2 + 2, mc.field_71462_r.field_146292_n.get(0).field_146128_h);
    }

    @Test
    void hiddenArmorIsBlankedOnlyWhileThePlayerRenders() {
        // The tick carries slots 0 and 2 into the client copy that the renderer reads.
        TestGame.server().getHidedArmor().addAll(Set.of((byte) 0, (byte) 2));
        Loader.tick();
        EntityClientPlayerMP steve = mc.field_71439_g;
        // A second player with no hidden slots shows that the blanking applies per player.
        EntityClientPlayerMP alex = new EntityClientPlayerMP("Alex");
        ItemStack[] armor = {new ItemStack("boots"), new ItemStack("legs"), new ItemStack("chest"), new ItemStack("helmet")};
        // Each player gets its own clone, so armor stays an untouched reference for the asserts.
        steve.field_71071_by.field_70460_b = armor.clone();
        alex.field_71071_by.field_70460_b = armor.clone();
        Probe probe = new Probe();
        MinecraftForge.EVENT_BUS.register(probe);

        RenderManager.field_78727_a.func_147940_a(steve, 0, 0, 0, 0, 1);
        // With armor indexed boots, legs, chest, helmet, slots 0 and 2 are blank during the render
        // and back in place after it.
        assertArrayEquals(new ItemStack[]{null, armor[1], null, armor[3]}, probe.seen);
        assertArrayEquals(armor, steve.field_71071_by.field_70460_b);

        RenderManager.field_78727_a.func_147940_a(alex, 0, 0, 0, 0, 1);
        assertArrayEquals(armor, probe.seen);
        assertArrayEquals(armor, alex.field_71071_by.field_70460_b);
    }

    public static class Probe {
        ItemStack[] seen;

        @SubscribeEvent
        public void during(RenderPlayerEvent.Specials.Post event) {
            EntityPlayer player = event.entityPlayer;
            // A snapshot taken mid-render, because the array is restored before the render
            // returns.
            seen = Arrays.copyOf(player.field_71071_by.field_70460_b, 4);
        }
    }
}
