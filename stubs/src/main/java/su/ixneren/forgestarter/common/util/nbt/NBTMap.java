package su.ixneren.forgestarter.common.util.nbt;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Stand-in for forgestarter's NBTMap: a map over a backing map, saved as a compound whose keys are
 * the map's keys as strings; a key that no longer reads back is dropped on load.
 */
public class NBTMap<K, V> extends AbstractMap<K, V> implements NBTField {

    private final String name;
    private final Map<K, V> map;
    private final Class<V> valueType;
    private final Function<K, String> keyWriter;
    private final Function<String, K> keyReader;

    private NBTMap(String name, Map<K, V> map, Class<V> valueType, Function<K, String> keyWriter, Function<String, K> keyReader) {
        this.name = name;
        this.map = map;
        this.valueType = valueType;
        this.keyWriter = keyWriter;
        this.keyReader = keyReader;
    }

    public static <K, V> NBTMap<K, V> of(String name, Map<K, V> map, Class<V> valueType, Function<K, String> keyWriter, Function<String, K> keyReader) {
        return new NBTMap<>(name, map, valueType, keyWriter, keyReader);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public V remove(Object key) {
        return map.remove(key);
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public NBTBase write() {
        NBTTagCompound compound = new NBTTagCompound();
        map.forEach((key, value) -> compound.func_74782_a(keyWriter.apply(key), NBTType.of(valueType).write(value)));
        return compound;
    }

    @Override
    public void read(NBTBase tag) {
        map.clear();
        NBTTagCompound compound = (NBTTagCompound) tag;
        for (String key : compound.func_150296_c()) {
            K mapKey = keyReader.apply(key);
            if (mapKey != null) map.put(mapKey, NBTType.of(valueType).read(compound.func_74781_a(key)));
        }
    }
}
