package hohserg.elegant.networking.api;

/**
 * Stand-in for ElegantNetworking's IByteBufSerializable: anything a serializer writes to bytes.
 */
public interface IByteBufSerializable {
}
