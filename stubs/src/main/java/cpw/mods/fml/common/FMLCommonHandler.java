package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

/**
 * Stand-in for FML's FMLCommonHandler: the stand-in game is a client with its integrated server.
 */
public class FMLCommonHandler {

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /**
     * Always CLIENT; FML returns the running side.
     */
    public Side getSide() {
        return Side.CLIENT;
    }
}
