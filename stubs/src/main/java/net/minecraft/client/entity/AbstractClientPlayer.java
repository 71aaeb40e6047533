package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Stand-in for a player as the client sees it.
 */
public abstract class AbstractClientPlayer extends EntityPlayer {
    /**
     * Takes only a name, not a world and profile.
     */
    protected AbstractClientPlayer(String name) {
        super(name);
    }
}
