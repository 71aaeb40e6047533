package su.ixneren.forgestarter.common.service.storage;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.component.annotation.Component;
import su.ixneren.forgestarter.common.service.storage.api.AbstractExtendedPlayerStorage;

/**
 * Stand-in for forgestarter's StorageService: one storage of each class for each player object, so
 * the client's and the server's copies of a player are separate; a sync writes the server's copy
 * to NBT and reads it into the client's.
 */
@Component
public class StorageService {

    private final Map<EntityPlayer, Map<Class<?>, AbstractExtendedPlayerStorage>> storages = new WeakHashMap<>();
    private final Set<Class<? extends AbstractExtendedPlayerStorage>> registered = new LinkedHashSet<>();

    @SuppressWarnings("unchecked")
    public synchronized void register(Class<?> type) {
        registered.add((Class<? extends AbstractExtendedPlayerStorage>) type);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends AbstractExtendedPlayerStorage> T get(EntityPlayer player, Class<T> type) {
        return (T) storages.computeIfAbsent(player, p -> new HashMap<>()).computeIfAbsent(type, t -> {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Copies each registered storage that syncs to its owner from the server's player to the client's. */
    public synchronized void sync(EntityPlayer server, EntityPlayer client) {
        for (Class<? extends AbstractExtendedPlayerStorage> type : registered) {
            AbstractExtendedPlayerStorage storage = get(server, type);
            if (storage.isSyncableToSelf()) {
                NBTTagCompound nbt = new NBTTagCompound();
                storage.saveNBTData(nbt);
                get(client, type).loadNBTData(nbt);
            }
        }
    }
}
