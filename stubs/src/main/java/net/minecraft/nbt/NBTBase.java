package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Stand-in for Minecraft's NBTBase: a tag with its type id and its binary form (the game's NBT
 * layout: the payload after the type byte).
 */
public abstract class NBTBase {

    /** getId */
    public abstract byte func_74732_a();

    public abstract void write(DataOutput out) throws IOException;

    public abstract void read(DataInput in) throws IOException;

    /**
     * Knows only four types and throws on others; Minecraft's factory makes every tag type and
     * gives null for an unknown id.
     */
    public static NBTBase create(byte id) {
        return switch (id) {
            case 1 -> new NBTTagByte((byte) 0);
            case 8 -> new NBTTagString("");
            case 9 -> new NBTTagList();
            case 10 -> new NBTTagCompound();
            default -> throw new IllegalArgumentException("Unknown NBT type " + id);
        };
    }
}
