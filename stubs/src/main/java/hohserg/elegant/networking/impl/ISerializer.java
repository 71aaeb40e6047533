package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Stand-in for ElegantNetworking's ISerializer with the generic codecs that generated serializers
 * call: a string is its UTF-8 length as an int then its bytes, a compound a presence flag then the
 * NBT payload.
 */
public interface ISerializer<T> {

    void serialize(T value, ByteBuf acc);

    T unserialize(ByteBuf buf);

    default void serialize_String_Generic(String value, ByteBuf acc) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        acc.writeInt(bytes.length);
        acc.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_Boolean_Generic(boolean value, ByteBuf acc) {
        acc.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    default void serialize_Byte_Generic(byte value, ByteBuf acc) {
        acc.writeByte(value);
    }

    default byte unserialize_Byte_Generic(ByteBuf buf) {
        return buf.readByte();
    }

    default void serialize_NBTTagCompound_Generic(NBTTagCompound value, ByteBuf acc) {
        acc.writeBoolean(value != null);
        if (value == null) return;
        try {
            value.write(new DataOutputStream(new ByteBufOutputStream(acc)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    default NBTTagCompound unserialize_NBTTagCompound_Generic(ByteBuf buf) {
        if (!buf.readBoolean()) return null;
        NBTTagCompound value = new NBTTagCompound();
        try {
            value.read(new DataInputStream(new ByteBufInputStream(buf)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return value;
    }
}
