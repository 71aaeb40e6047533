package su.ixneren.forgestarter.common.util.nbt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagString;

/**
 * Stand-in for forgestarter's NBTType: the codec of a value class to and from a tag, registered
 * with the tag's type id (-1 for several).
 */
public final class NBTType<T> {

    private static final Map<Class<?>, NBTType<?>> TYPES = new ConcurrentHashMap<>();

    static {
        register(String.class, 8, NBTTagString::new, tag -> ((NBTTagString) tag).func_150285_a_());
        register(Byte.class, 1, NBTTagByte::new, tag -> ((NBTTagByte) tag).func_150290_f());
    }

    private final Function<? super T, ? extends NBTBase> writer;
    private final Function<? super NBTBase, ? extends T> reader;

    private NBTType(Function<? super T, ? extends NBTBase> writer, Function<? super NBTBase, ? extends T> reader) {
        this.writer = writer;
        this.reader = reader;
    }

    public static <T> void register(Class<T> type, int id, Function<? super T, ? extends NBTBase> writer, Function<? super NBTBase, ? extends T> reader) {
        TYPES.put(type, new NBTType<>(writer, reader));
    }

    @SuppressWarnings("unchecked")
    public static <T> NBTType<T> of(Class<T> type) {
        NBTType<T> codec = (NBTType<T>) TYPES.get(type);
        if (codec == null) throw new IllegalStateException("No NBTType for " + type.getName());
        return codec;
    }

    public NBTBase write(T value) {
        return writer.apply(value);
    }

    public T read(NBTBase tag) {
        return reader.apply(tag);
    }
}
