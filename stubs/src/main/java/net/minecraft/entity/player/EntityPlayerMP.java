package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the server's player. {@link #chat} keeps the chat lines and commands that reached
 * the server from this player, as the host's record of them.
 */
public class EntityPlayerMP extends EntityPlayer {

    /**
     * chat exists only in this stub.
     */
    public final List<String> chat = new ArrayList<>();

    public EntityPlayerMP(String name) {
        super(name);
    }
}
