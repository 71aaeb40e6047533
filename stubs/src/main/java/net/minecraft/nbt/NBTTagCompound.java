package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft's NBTTagCompound: named tags, the getters giving 0, "" or an empty tag
 * when the key is absent or of another type.
 */
public class NBTTagCompound extends NBTBase {

    /**
     * Keeps insertion order for keys, writes and toString; Minecraft's uses a HashMap with no
     * fixed order.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    /** func_150296_c: getKeySet */
    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    /** setTag */
    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    /** getTag */
    public NBTBase func_74781_a(String key) {
        return tags.get(key);
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** hasKey with a type id */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tags.get(key);
        // Compares the id exactly; Minecraft's also lets type 99 match any numeric tag.
        return tag != null && tag.func_74732_a() == type;
    }

    /** setByte */
    public void func_74774_a(String key, byte value) {
        tags.put(key, new NBTTagByte(value));
    }

    /** getByte */
    public byte func_74771_c(String key) {
        return tags.get(key) instanceof NBTTagByte tag ? tag.func_150290_f() : 0;
    }

    /** setBoolean */
    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        tags.put(key, new NBTTagString(value));
    }

    /** getString */
    public String func_74779_i(String key) {
        return tags.get(key) instanceof NBTTagString tag ? tag.func_150285_a_() : "";
    }

    /** getCompoundTag */
    public NBTTagCompound func_74775_l(String key) {
        return tags.get(key) instanceof NBTTagCompound tag ? tag : new NBTTagCompound();
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            out.writeByte(entry.getValue().func_74732_a());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }

    /**
     * Unlike Minecraft's, there is no nesting-depth limit or size tracking.
     */
    @Override
    public void read(DataInput in) throws IOException {
        tags.clear();
        for (byte type; (type = in.readByte()) != 0; ) {
            String key = in.readUTF();
            NBTBase tag = create(type);
            tag.read(in);
            tags.put(key, tag);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound other && other.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Prints as a Java map, key=value, where Minecraft's prints key:value.
        return tags.toString();
    }
}
