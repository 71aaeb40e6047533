package su.ixneren.forgestarter.common.service.storage.api;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.forgestarter.common.util.nbt.NBTField;

/**
 * Stand-in for forgestarter's player storage base: its NBT fields (NBTMap, NBTSet, NBTValue) are
 * saved and loaded under their own names.
 */
public abstract class AbstractExtendedPlayerStorage {

    protected boolean syncableToSelf;
    protected boolean syncableToOthers;

    public boolean isSyncableToSelf() {
        return syncableToSelf;
    }

    public void saveNBTData(NBTTagCompound nbt) {
        for (NBTField field : fields()) nbt.func_74782_a(field.name(), field.write());
    }

    public void loadNBTData(NBTTagCompound nbt) {
        for (NBTField field : fields()) {
            if (nbt.func_74764_b(field.name())) field.read(nbt.func_74781_a(field.name()));
        }
    }

    private List<NBTField> fields() {
        List<NBTField> fields = new ArrayList<>();
        for (Class<?> type = getClass(); type != AbstractExtendedPlayerStorage.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (NBTField.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        fields.add((NBTField) field.get(this));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return fields;
    }
}
