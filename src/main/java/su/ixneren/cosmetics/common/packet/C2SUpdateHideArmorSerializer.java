/*
 * Writes and reads C2SUpdateHideArmor as its id byte followed by its state boolean. It uses the
 * same Generic and Concretic pass-through steps as the other packet serializers.
 */
package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SUpdateHideArmor.class)
public class C2SUpdateHideArmorSerializer implements ISerializer<C2SUpdateHideArmor> {
    @Override
    public void serialize(C2SUpdateHideArmor value, ByteBuf acc) {
        serialize_C2SUpdateHideArmor_Generic(value, acc);
    }

    @Override
    public C2SUpdateHideArmor unserialize(ByteBuf buf) {
        return unserialize_C2SUpdateHideArmor_Generic(buf);
    }


    void serialize_C2SUpdateHideArmor_Generic(C2SUpdateHideArmor value, ByteBuf acc) {
        serialize_C2SUpdateHideArmor_Concretic(value, acc);
    }


    C2SUpdateHideArmor unserialize_C2SUpdateHideArmor_Generic(ByteBuf buf) {
        return (unserialize_C2SUpdateHideArmor_Concretic(buf));
    }


    void serialize_C2SUpdateHideArmor_Concretic(C2SUpdateHideArmor value, ByteBuf acc) {
        // The id is written unchanged as a byte; the range check is left to the packet's own
        // onReceive.
        serialize_Byte_Generic(value.getId(), acc);
        serialize_Boolean_Generic(value.isState(), acc);
    }


    C2SUpdateHideArmor unserialize_C2SUpdateHideArmor_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, so the byte is read before the boolean, in the
        // order they were written.
        C2SUpdateHideArmor value = new C2SUpdateHideArmor(

                unserialize_Byte_Generic(buf)
                ,
                unserialize_Boolean_Generic(buf)

        );


        return value;

    }

}
