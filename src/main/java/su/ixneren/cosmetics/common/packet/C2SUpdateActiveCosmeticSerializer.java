/*
 * Writes and reads C2SUpdateActiveCosmetic as a slot byte followed by the NBT compound. Each
 * serialize method is paired with an unserialize method that reads the same fields in the same
 * order. The public entry points pass through the Generic and Concretic steps down to the field
 * writers.
 */
package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.cosmetics.common.data.CosmeticType;

@SerializerMark(packetClass = C2SUpdateActiveCosmetic.class)
public class C2SUpdateActiveCosmeticSerializer implements ISerializer<C2SUpdateActiveCosmetic> {
    @Override
    public void serialize(C2SUpdateActiveCosmetic value, ByteBuf acc) {
        serialize_C2SUpdateActiveCosmetic_Generic(value, acc);
    }

    @Override
    public C2SUpdateActiveCosmetic unserialize(ByteBuf buf) {
        return unserialize_C2SUpdateActiveCosmetic_Generic(buf);
    }

    void serialize_CosmeticType_Generic(CosmeticType value, ByteBuf acc) {
        // The ordinal fits in one byte because the enum has four constants.
        acc.writeByte(value.ordinal());
    }


    CosmeticType unserialize_CosmeticType_Generic(ByteBuf buf) {
        // readByte is signed, so any value from -128 to 127 can arrive; 2 gives FLOORS, while 4 or
        // -1 give null for the receiver to ignore.
        int ordinal = buf.readByte();
        CosmeticType[] values = CosmeticType.values();
        if (ordinal < 0 || ordinal >= values.length) {
            return null;
        }
        return (values[ordinal]);
    }


    void serialize_C2SUpdateActiveCosmetic_Generic(C2SUpdateActiveCosmetic value, ByteBuf acc) {
        serialize_C2SUpdateActiveCosmetic_Concretic(value, acc);
    }


    C2SUpdateActiveCosmetic unserialize_C2SUpdateActiveCosmetic_Generic(ByteBuf buf) {
        return (unserialize_C2SUpdateActiveCosmetic_Concretic(buf));
    }


    void serialize_C2SUpdateActiveCosmetic_Concretic(C2SUpdateActiveCosmetic value, ByteBuf acc) {
        serialize_CosmeticType_Generic(value.getType(), acc);
        serialize_NBTTagCompound_Generic(value.getCompound(), acc);
    }


    C2SUpdateActiveCosmetic unserialize_C2SUpdateActiveCosmetic_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the type byte is read before the
        // compound, matching the write order.
        C2SUpdateActiveCosmetic value = new C2SUpdateActiveCosmetic(

                unserialize_CosmeticType_Generic(buf)
                ,
                unserialize_NBTTagCompound_Generic(buf)

        );


        return value;

    }
}
