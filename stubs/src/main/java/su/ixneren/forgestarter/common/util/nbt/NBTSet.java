package su.ixneren.forgestarter.common.util.nbt;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagList;

/**
 * Stand-in for forgestarter's NBTSet: a set over a backing set, saved as a tag list.
 */
public class NBTSet<T> extends AbstractSet<T> implements NBTField {

    private final String name;
    private final Set<T> set;
    private final Class<T> type;

    private NBTSet(String name, Set<T> set, Class<T> type) {
        this.name = name;
        this.set = set;
        this.type = type;
    }

    /** Backed by a fastutil hash set. */
    public static <T> NBTSet<T> fastutil(String name, Class<T> type) {
        return new NBTSet<>(name, new ObjectOpenHashSet<>(), type);
    }

    @Override
    public Iterator<T> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }

    @Override
    public boolean add(T value) {
        return set.add(value);
    }

    @Override
    public boolean contains(Object value) {
        return set.contains(value);
    }

    @Override
    public boolean remove(Object value) {
        return set.remove(value);
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public NBTBase write() {
        NBTTagList list = new NBTTagList();
        for (T value : set) list.func_74742_a(NBTType.of(type).write(value));
        return list;
    }

    @Override
    public void read(NBTBase tag) {
        set.clear();
        for (NBTBase element : ((NBTTagList) tag).tags) set.add(NBTType.of(type).read(element));
    }
}
