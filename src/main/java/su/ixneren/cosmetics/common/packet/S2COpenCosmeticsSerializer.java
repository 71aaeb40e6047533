/*
 * Writes and reads S2COpenCosmetics as two length-prefixed string sets, then the active title
 * string, then the updateOnly boolean, in that order both ways. Set handling is done here, while
 * single strings and booleans go through serialize_String_Generic and serialize_Boolean_Generic.
 */
package su.ixneren.cosmetics.common.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

@SerializerMark(packetClass = S2COpenCosmetics.class)
public class S2COpenCosmeticsSerializer implements ISerializer<S2COpenCosmetics> {
    @Override
    public void serialize(S2COpenCosmetics value, ByteBuf acc) {
        serialize_S2COpenCosmetics_Generic(value, acc);
    }

    @Override
    public S2COpenCosmetics unserialize(ByteBuf buf) {
        return unserialize_S2COpenCosmetics_Generic(buf);
    }


    void serialize_Set_of_String_Generic(Set<String> value, ByteBuf acc) {
        // Each set is written as an int count followed by its strings, so {"a","b"} writes 2 and
        // then the two strings in the set's iteration order.
        acc.writeInt(value.size());
        for (String e : value) {
            serialize_String_Generic(e, acc);
        }
    }


    /**
     * Reads the count, then that many strings into a new HashSet; a count of zero or less yields
     * an empty set, and repeated strings collapse into one entry.
     */
    Set<String> unserialize_Set_of_String_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashSet value = new HashSet();
        for (int i = 0; i < size; i++) {
            String e = unserialize_String_Generic(buf);
            value.add(e);
        }
        return value;
    }


    void serialize_S2COpenCosmetics_Generic(S2COpenCosmetics value, ByteBuf acc) {
        serialize_S2COpenCosmetics_Concretic(value, acc);
    }


    S2COpenCosmetics unserialize_S2COpenCosmetics_Generic(ByteBuf buf) {
        return (unserialize_S2COpenCosmetics_Concretic(buf));
    }


    void serialize_S2COpenCosmetics_Concretic(S2COpenCosmetics value, ByteBuf acc) {
        serialize_Set_of_String_Generic(value.getCosmeticsUnlocked(), acc);
        serialize_Set_of_String_Generic(value.getTitlesUnlocked(), acc);
        serialize_String_Generic(value.getActiveTitle(), acc);
        serialize_Boolean_Generic(value.isUpdateOnly(), acc);
    }


    S2COpenCosmetics unserialize_S2COpenCosmetics_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, so the two sets, the title and the flag are read
        // in the order serialize_S2COpenCosmetics_Concretic wrote them.
        S2COpenCosmetics value = new S2COpenCosmetics(

                unserialize_Set_of_String_Generic(buf)
                ,
                unserialize_Set_of_String_Generic(buf)
                ,
                unserialize_String_Generic(buf)
                ,
                unserialize_Boolean_Generic(buf)

        );


        return value;

    }
}
