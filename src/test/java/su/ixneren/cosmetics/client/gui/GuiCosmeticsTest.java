/*
 * Drives the cosmetics screen in the running game. Each test edits the server's storage, opens the
 * screen with S2COpenCosmetics, then clicks, drags and scrolls it while reading its element tree.
 * The helpers find elements by shape (180 by 180 cards, 80 wide arrow buttons) and by their text
 * with colour codes removed, so changing those sizes breaks every test. Probe listens to player
 * rendering and records what the preview's player wears and how it is turned.
 */
package su.ixneren.cosmetics.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.cosmetics.MetaCosmeticsMod;
import su.ixneren.cosmetics.TestGame;
import su.ixneren.cosmetics.client.gui.element.CosmeticPlayerElement;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticType;
import su.ixneren.cosmetics.common.packet.S2COpenCosmetics;
import su.ixneren.cosmetics.common.storage.CosmeticsStorage;
import su.ixneren.metaui.common.MetaUiPlatform;
import su.ixneren.metaui.element.AbstractElement;
import su.ixneren.metaui.element.ButtonElement;
import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.element.ImageElement;
import su.ixneren.metaui.element.TextElement;
import su.ixneren.metaui.provider.MetaUiInputProvider;

class GuiCosmeticsTest {

    @TempDir
    Path dir;

    private Minecraft mc;
    private GuiCosmetics gui;

    @BeforeEach
    void start() {
        TestGame.start(dir);
        mc = Minecraft.func_71410_x();
        // Input state is held by the platform, so a press or mouse position left by an earlier
        // test would leak into this one.
        MetaUiPlatform.input().reset();
    }

    /**
     * gui changes only when a GuiCosmetics is on screen. With updateOnly true over another screen
     * it keeps its old value, null in a fresh test, and no frame runs.
     */
    private void open(boolean updateOnly) {
        S2COpenCosmetics.of(Loader.serverPlayer(), updateOnly).sendToPlayer(Loader.serverPlayer());
        Loader.tick();
        if (mc.field_71462_r instanceof GuiCosmetics screen) gui = screen;
        if (gui != null) frame();
    }

    /**
     * Used after opens and clicks. Steps that feed input call gui.frame() once instead, so each
     * press or scroll step gets a single frame.
     */
    private void frame() {
        gui.frame();
        gui.frame();
    }

    /**
     * Strips colour codes made of a hash and eight hex digits, so "#FFFFFFFFШляпа " reads as
     * "Шляпа".
     */
    private List<String> texts(AbstractElement<?> root) {
        return root.findAll(TextElement.class, text -> true).stream()
            .map(text -> text.text().replaceAll("#[0-9A-F]{8}", "").trim()).collect(Collectors.toList());
    }

    /** The cards in screen order: hat, cape, dog, then the visible titles. */
    private AbstractElement<?> card(int index) {
        return gui.root().findAll(FixedSizeElement.class, e -> e.width() == 180 && e.height() == 180).get(index);
    }

    private boolean locked(AbstractElement<?> card) {
        return card.find(ImageElement.class, image -> image.texture().endsWith("lock_white.png")) != null;
    }

    private void click(String text) {
        // Clicks the first button with that text; if no button has it, find returns null and the
        // call fails.
        gui.root().find(ButtonElement.class, button -> texts(button).contains(text)).click();
        frame();
    }

    @Test
    void openShowsTheScreenAndUpdateOnlyRefreshesIt() {
        mc.func_147108_a(new GuiInventory(mc.field_71439_g));
        // updateOnly true does not open the screen over the inventory.
        open(true);
        assertInstanceOf(GuiInventory.class, mc.field_71462_r);

        open(false);
        GuiCosmetics opened = gui;
        assertTrue(locked(card(1)));
        TestGame.server().getCosmeticsUnlocked().add("cape");
        // A refresh keeps the same screen object but redraws the cape card from the new unlocks.
        open(true);
        assertSame(opened, mc.field_71462_r);
        assertFalse(locked(card(1)));

        // updateOnly false builds a new screen even when one is already open.
        open(false);
        assertNotSame(opened, mc.field_71462_r);
    }

    @Test
    void tabsShowCategoriesGroupsAndEmptyMessages() {
        open(false);
        List<String> catalog = texts(gui.root());
        // The filter also accepts "Аура", so the expected list proves that label is absent; the
        // order kept is the tab order.
        assertEquals(List.of("Голова", "Спина", "Питомец", "Префикс"),
            catalog.stream().filter(List.of("Голова", "Спина", "Питомец", "Аура", "Префикс")::contains).collect(Collectors.toList()));
        assertEquals(5, gui.root().findAll(FixedSizeElement.class, e -> e.width() == 180).size()); // ghost is hidden, example3 too

        click("Наборы");
        List<String> sets = texts(gui.root());
        // Group tabs run in this order: the configured "Шляпы", then "Общее", then "Префиксы".
        assertTrue(sets.indexOf("Шляпы") < sets.indexOf("Общее") && sets.indexOf("Общее") < sets.indexOf("Префиксы"), sets.toString());

        click("Моё");
        // Nothing is unlocked yet, so the owned tab shows its empty message.
        assertTrue(texts(gui.root()).contains("У вас пока нет косметики"));

        TestGame.write(dir, "CosmeticsConfig", "{}");
        TestGame.write(dir, "TitlesConfig", "{\"titles\": []}");
        // A restart with no cosmetics and no titles yields an empty catalog. The restart replaces
        // the game, so mc is fetched again.
        Loader.start(MetaCosmeticsMod.class, dir.toFile(), "Steve");
        mc = Minecraft.func_71410_x();
        open(false);
        assertTrue(texts(gui.root()).contains("Каталог пока пуст"));
    }

    @Test
    void selectingShowsTiersAndTheSkinMenuTriesVariantsOn() {
        // Only the red skin of tier 2 is unlocked, not tier 2 itself.
        TestGame.server().getCosmeticsUnlocked().add("hat.2.red");
        Probe probe = new Probe();
        MinecraftForge.EVENT_BUS.register(probe);
        open(false);

        card(0).click();
        frame();
        assertTrue(texts(gui.root()).contains("Шляпа II"), texts(gui.root()).toString()); // the unlocked tier
        // The preview wears the selection while it renders, including the unlocked skin.
        assertEquals(new ActiveCosmetic("hat", 2, "red"), probe.worn.get(CosmeticType.HEAD));

        click("III lvl");
        assertTrue(texts(gui.root()).contains("Шляпа III"));
        assertNull(card(0).contextMenu()); // no unlocked skin on tier 3

        click("II lvl");
        card(0).openContextMenu();
        frame();
        // default and blue are marked as try-ons because only hat.2.red is unlocked; red is owned
        // and carries no mark.
        assertEquals(List.of("Скины тира 2", "Скин: default (примерка)", "Скин: red", "Скин: blue (примерка)"), texts(card(0).contextMenu()));
        // e != menu skips the menu root, which holds every entry's text.
        card(0).contextMenu().find(AbstractElement.class, e -> e != card(0).contextMenu() && texts(e).equals(List.of("Скин: blue (примерка)"))).click();
        frame();
        assertFalse(card(0).isContextMenuOpen());
        assertEquals(new ActiveCosmetic("hat", 2, "blue"), probe.worn.get(CosmeticType.HEAD));
        assertTrue(texts(gui.root()).contains("В магазин")); // a locked try-on offers the receiving action

        // Clicking the selected card again clears the selection and the preview's head slot.
        card(0).click();
        frame();
        assertNull(probe.worn.get(CosmeticType.HEAD));
        assertFalse(texts(gui.root()).contains("Шляпа II"));
    }

    @Test
    void equipAndTakeOffGoThroughTheServer() {
        // Tier 2 itself is unlocked, so the server accepts the equip.
        TestGame.server().getCosmeticsUnlocked().add("hat.2");
        open(false);
        card(0).click();
        frame();

        click("Экипировать");
        // The server's slot changes as soon as the click is handled, but the card's "Надето" mark
        // waits for the tick that syncs the client copy.
        assertEquals(new ActiveCosmetic("hat", 2, null), TestGame.server().active().get(CosmeticType.HEAD));
        Loader.tick();
        frame();
        assertTrue(texts(card(0)).contains("Надето"));
        assertTrue(texts(gui.root()).contains("Снять косметику"));

        click("Снять косметику");
        Loader.tick();
        frame();
        assertFalse(texts(card(0)).contains("Надето"));
        assertTrue(texts(gui.root()).contains("Экипировать"));
    }

    @Test
    void titleIsEquippedAndTakenOffByTheServersAnswer() {
        // card(3) is the first visible title, example1.
        TestGame.server().getTitlesUnlocked().add("example1");
        open(false);
        card(3).click();
        frame();

        click("Экипировать");
        // No tick is needed here: the server answers the title packet with an update-only open,
        // which redraws the screen at once.
        assertEquals("example1", TestGame.server().getActiveTitle().get());
        assertTrue(texts(card(3)).contains("Надето"));
        assertTrue(texts(gui.root()).contains("Снять косметику"));

        click("Снять косметику");
        assertEquals("", TestGame.server().getActiveTitle().get());
        assertFalse(texts(card(3)).contains("Надето"));
    }

    @Test
    void lockedItemShowsItsReceivingTypeAndRunsItsCommand() {
        open(false);
        card(0).click();
        frame();
        assertTrue(texts(gui.root()).contains("Купите в магазине"));
        click("В магазин");
        // The button's command goes out as chat with a leading slash.
        assertEquals(List.of("/shop hat"), Loader.serverPlayer().chat);

        card(1).click();
        frame();
        assertTrue(texts(gui.root()).contains("Уже не получить"));
        // past_seasons has an empty button: it is labelled "Заблокировано" and its click adds
        // nothing to chat.
        click("Заблокировано");
        assertEquals(List.of("/shop hat"), Loader.serverPlayer().chat);
    }

    @Test
    void previewPlayerTurnsTiltsZoomsFlipsAndShowsTheTitle() throws Exception {
        TestGame.server().getTitlesUnlocked().add("example1");
        TestGame.server().getActiveTitle().set("example1");
        Probe probe = new Probe();
        MinecraftForge.EVENT_BUS.register(probe);
        open(false);
        CosmeticPlayerElement player = gui.root().find(CosmeticPlayerElement.class, e -> true);
        // The active title reaches the font with its colour codes still in the string.
        assertTrue(mc.field_71466_p.drawn.contains("#004B23-3FE69BСчастливчик1"));

        // The arrows are the 80 wide elements that hold an image. One click on the first gives
        // +45, and two clicks on the second then give -45.
        List<AbstractElement> arrows = gui.root().findAll(AbstractElement.class,
            e -> e.width() == 80 && e.find(ImageElement.class, image -> true) != null);
        arrows.get(0).click();
        frame();
        assertEquals(45F, field(player, "yaw"));
        assertEquals(0, probe.yaw); // the renderer must not turn the body by the preview's yaw again
        arrows.get(1).click();
        arrows.get(1).click();
        frame();
        assertEquals(-45F, field(player, "yaw"));

        MetaUiInputProvider input = MetaUiPlatform.input();
        float x = player.x() + player.width() / 2;
        float y = player.y() + player.height() / 2;
        input.setMouse(x, y);
        input.press(0);
        frame();
        input.setMouse(x - 100, y + 500);
        frame();
        input.release(0);
        frame();
        // A drag of 100 px to the left turns the yaw from -45 to -35, and the vertical part of the
        // drag reaches the renderer as a pitch of 35.
        assertEquals(-35F, field(player, "yaw"));
        assertEquals(35, probe.pitch);

        input.setMouse(x, y);
        for (int i = 0; i < 12; i++) {
            input.scroll(1);
            gui.frame();
        }
        assertEquals(2.5F, field(player, "zoom"));
        for (int i = 0; i < 12; i++) {
            input.scroll(-1);
            gui.frame();
        }
        assertEquals(0.5F, field(player, "zoom"));

        for (int i = 0; i < 10; i++) {
            // The flag is checked before each click, so it stays false through the first nine
            // clicks and turns true only with the tenth.
            assertFalse((Boolean) field(player, "upsideDown"));
            input.press(0);
            gui.frame();
            input.release(0);
            gui.frame();
        }
        assertTrue((Boolean) field(player, "upsideDown"));
    }

    /**
     * getDeclaredField looks only at the runtime class, so a field declared in a superclass is not
     * found.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Registered on the Forge event bus only by the tests that need it. worn stays null until the
     * first player render.
     */
    public static class Probe {
        Map<CosmeticType, ActiveCosmetic> worn;
        float yaw;
        float pitch;

        @SubscribeEvent
        public void render(RenderPlayerEvent.Pre event) {
            // A copy, so a later change to the storage does not alter what this render saw.
            worn = new EnumMap<>(CosmeticType.class);
            worn.putAll(CosmeticsStorage.get(event.entityPlayer).active());
            yaw = event.entityPlayer.field_70761_aq;
            pitch = event.entityPlayer.field_70125_A;
        }
    }
}
