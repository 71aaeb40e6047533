package su.ixneren.forgestarter.common.util.nbt;

import net.minecraft.nbt.NBTBase;

/**
 * Stand-in for forgestarter's named NBT value that a player storage saves.
 */
public interface NBTField {

    String name();

    NBTBase write();

    void read(NBTBase tag);
}
