/*
 * Writes and reads C2SUpdateActiveTitle as its id string alone. The public serialize and
 * unserialize pass through the Generic and Concretic steps.
 */
package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SUpdateActiveTitle.class)
public class C2SUpdateActiveTitleSerializer implements ISerializer<C2SUpdateActiveTitle> {
    @Override
    public void serialize(C2SUpdateActiveTitle value, ByteBuf acc) {
        serialize_C2SUpdateActiveTitle_Generic(value, acc);
    }

    @Override
    public C2SUpdateActiveTitle unserialize(ByteBuf buf) {
        return unserialize_C2SUpdateActiveTitle_Generic(buf);
    }


    void serialize_C2SUpdateActiveTitle_Generic(C2SUpdateActiveTitle value, ByteBuf acc) {
        serialize_C2SUpdateActiveTitle_Concretic(value, acc);
    }


    C2SUpdateActiveTitle unserialize_C2SUpdateActiveTitle_Generic(ByteBuf buf) {
        return (unserialize_C2SUpdateActiveTitle_Concretic(buf));
    }


    void serialize_C2SUpdateActiveTitle_Concretic(C2SUpdateActiveTitle value, ByteBuf acc) {
        // The id is the only thing on the wire; a new packet field needs a write here and a read
        // in the constructor call below, at the same position.
        serialize_String_Generic(value.getId(), acc);
    }


    C2SUpdateActiveTitle unserialize_C2SUpdateActiveTitle_Concretic(ByteBuf buf) {
        // The single constructor argument is read from wherever the buffer's reader index stands
        // when this serializer is called.
        C2SUpdateActiveTitle value = new C2SUpdateActiveTitle(

                unserialize_String_Generic(buf)

        );


        return value;

    }

}
