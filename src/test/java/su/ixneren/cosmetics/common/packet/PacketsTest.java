/*
 * Checks each packet's byte form by a loopback round trip, then the server's handling. It covers
 * hide-armor flips, equip, toggle and take-off, the rejections that leave a slot alone, and the
 * title checks. sendToServer runs the handler at once, so server storage can be asserted right
 * away, while client storage needs Loader.tick().
 */
package su.ixneren.cosmetics.common.packet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;

import hohserg.elegant.networking.impl.ElegantNetworking;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.cosmetics.TestGame;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticType;
import su.ixneren.cosmetics.common.storage.CosmeticsStorage;

class PacketsTest {

    /**
     * Tier 2 hat with no skin, shared by the equip tests.
     */
    private static final ActiveCosmetic HAT_2 = new ActiveCosmetic("hat", 2, null);

    @TempDir
    Path dir;

    @BeforeEach
    void start() {
        TestGame.start(dir);
    }

    @Test
    void eachPacketSurvivesItsByteLayout() {
        C2SUpdateActiveCosmetic cosmetic = C2SUpdateActiveCosmetic.toggle(CosmeticType.PET, new ActiveCosmetic("dog", 2, "red"));
        // loopback serializes the packet and reads it back, so equality of the value fields proves
        // every field survived.
        assertEquals(cosmetic, ElegantNetworking.loopback(cosmetic));
        assertEquals(new C2SUpdateActiveTitle("example1"), ElegantNetworking.loopback(new C2SUpdateActiveTitle("example1")));
        assertEquals(new C2SUpdateHideArmor((byte) 3, true), ElegantNetworking.loopback(new C2SUpdateHideArmor((byte) 3, true)));
        S2COpenCosmetics open = new S2COpenCosmetics(Set.of("hat", "hat.2.red"), Set.of("example1"), "", true);
        assertEquals(open, ElegantNetworking.loopback(open));

        // A type byte equal to VALUES.length is one past the last constant, and the serializer
        // gives a null type for it instead of failing.
        ByteBuf unknownType = Unpooled.buffer().writeByte(CosmeticType.VALUES.length).writeBoolean(false);
        assertNull(new C2SUpdateActiveCosmeticSerializer().unserialize(unknownType).getType());
    }

    @Test
    void hideArmorFlipsTheSlot() {
        new C2SUpdateHideArmor((byte) 2, true).sendToServer();
        // Slot 7 is dropped, so only slot 2 ends up hidden.
        new C2SUpdateHideArmor((byte) 7, true).sendToServer();
        Loader.tick();
        assertEquals(Set.of((byte) 2), Set.copyOf(TestGame.client().getHidedArmor()));

        new C2SUpdateHideArmor((byte) 2, false).sendToServer();
        Loader.tick();
        assertTrue(TestGame.client().getHidedArmor().isEmpty());
    }

    @Test
    void equipToggleAndTakeOff() {
        TestGame.server().getCosmeticsUnlocked().add("hat.2");
        C2SUpdateActiveCosmetic.of(CosmeticType.HEAD, HAT_2).sendToServer();
        Loader.tick();
        assertEquals(HAT_2, TestGame.client().active().get(CosmeticType.HEAD));

        // Toggling the variant that is already worn takes it off.
        C2SUpdateActiveCosmetic.toggle(CosmeticType.HEAD, HAT_2).sendToServer();
        Loader.tick();
        assertNull(TestGame.client().active().get(CosmeticType.HEAD));

        C2SUpdateActiveCosmetic.of(CosmeticType.HEAD, HAT_2).sendToServer();
        // A null cosmetic empties the slot, and the server side changes without a tick.
        C2SUpdateActiveCosmetic.of(CosmeticType.HEAD, null).sendToServer();
        assertNull(TestGame.server().active().get(CosmeticType.HEAD));
    }

    @Test
    void equipRejectionsLeaveTheSlot() {
        CosmeticsStorage server = TestGame.server();
        // hat.4 and nope are unlocked yet still refused because the registry has no such tier or
        // id, so an unlock alone is not enough.
        server.getCosmeticsUnlocked().addAll(Set.of("hat.2", "hat.4", "cape", "nope"));
        server.active().put(CosmeticType.HEAD, HAT_2);

        C2SUpdateActiveCosmetic.of(CosmeticType.HEAD, new ActiveCosmetic("hat", 3, null)).sendToServer(); // locked
        C2SUpdateActiveCosmetic.of(CosmeticType.HEAD, new ActiveCosmetic("nope", 1, null)).sendToServer(); // unknown
        C2SUpdateActiveCosmetic.of(CosmeticType.HEAD, new ActiveCosmetic("cape", 1, null)).sendToServer(); // wrong slot
        C2SUpdateActiveCosmetic.of(CosmeticType.HEAD, new ActiveCosmetic("hat", 4, null)).sendToServer(); // over tier
        // A toggle naming a different, locked variant does not clear the worn HAT_2.
        C2SUpdateActiveCosmetic.toggle(CosmeticType.HEAD, new ActiveCosmetic("hat", 1, null)).sendToServer(); // toggle of another variant, locked
        assertEquals(HAT_2, server.active().get(CosmeticType.HEAD));
    }

    @Test
    void titleIsSetOnlyWhenUnlockedAndKnown() {
        CosmeticsStorage server = TestGame.server();
        // ghost is unlocked here but has no entry in TitlesConfig.
        server.getTitlesUnlocked().addAll(Set.of("example1", "ghost"));

        new C2SUpdateActiveTitle("example1").sendToServer();
        Loader.tick();
        assertEquals("example1", TestGame.client().getActiveTitle().get());

        // Neither request changes the server's title, and no tick is needed to read the server
        // copy.
        new C2SUpdateActiveTitle("example2").sendToServer(); // locked
        new C2SUpdateActiveTitle("ghost").sendToServer(); // not in the config
        assertEquals("example1", server.getActiveTitle().get());

        // An empty id clears the title without any checks.
        new C2SUpdateActiveTitle("").sendToServer();
        assertEquals("", server.getActiveTitle().get());
    }
}
