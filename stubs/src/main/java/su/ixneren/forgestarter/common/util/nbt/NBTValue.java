package su.ixneren.forgestarter.common.util.nbt;

import net.minecraft.nbt.NBTBase;

/**
 * Stand-in for forgestarter's single NBT value: one value of a registered NBTType.
 */
public class NBTValue<T> implements NBTField {

    private final String name;
    private final Class<T> type;
    private T value;

    private NBTValue(String name, Class<T> type, T value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public static <T> NBTValue<T> of(String name, Class<T> type, T value) {
        return new NBTValue<>(name, type, value);
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public NBTBase write() {
        return NBTType.of(type).write(value);
    }

    @Override
    public void read(NBTBase tag) {
        value = NBTType.of(type).read(tag);
    }
}
