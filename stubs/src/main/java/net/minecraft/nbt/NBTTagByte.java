package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Stand-in for Minecraft's NBTTagByte.
 */
public class NBTTagByte extends NBTBase {

    /**
     * Minecraft's NBTTagByte prints as e.g. 5b; with no toString here it prints as Object does.
     */
    private byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    /** getByte */
    public byte func_150290_f() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(data);
    }

    @Override
    public void read(DataInput in) throws IOException {
        data = in.readByte();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagByte other && other.data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }
}
