/*
 * Saves a filled CosmeticsStorage to NBT, checks how its active entries were written, then loads
 * the compound into a fresh storage and expects every part back.
 */
package su.ixneren.cosmetics.common.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;

import org.junit.jupiter.api.Test;

import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticType;

class CosmeticsStorageTest {

    @Test
    void savesAndLoadsShortAndLongForms() {
        CosmeticsStorage storage = new CosmeticsStorage();
        storage.active().put(CosmeticType.HEAD, new ActiveCosmetic("hat", 1, null));
        storage.active().put(CosmeticType.BODY, new ActiveCosmetic("cape", 2, "red"));
        storage.getHidedArmor().add((byte) 2);
        storage.getCosmeticsUnlocked().add("cape.2.red");
        storage.getActiveTitle().set("example1");

        NBTTagCompound nbt = new NBTTagCompound();
        storage.saveNBTData(nbt);
        NBTTagCompound active = nbt.func_74775_l("active");
        // The hat, tier 1 with a null colour, must come out as a bare string tag, while the cape,
        // tier 2 with a colour, must be a compound whose tier byte reads 2.
        assertInstanceOf(NBTTagString.class, active.func_74781_a("head"));
        assertEquals(2, active.func_74775_l("body").func_74771_c("tier"));

        CosmeticsStorage loaded = new CosmeticsStorage();
        loaded.loadNBTData(nbt);
        assertEquals(storage.active(), loaded.active());
        // Set.copyOf makes these compare contents only, whatever collection types the getters
        // return.
        assertEquals(Set.of((byte) 2), Set.copyOf(loaded.getHidedArmor()));
        assertEquals(Set.of("cape.2.red"), Set.copyOf(loaded.getCosmeticsUnlocked()));
        assertEquals("example1", loaded.getActiveTitle().get());
    }
}
