package net.minecraft.client.entity;

import cpw.mods.fml.common.Loader;

import net.minecraft.util.MovementInput;

/**
 * Stand-in for the client's own player; chat goes over the loopback to its server player.
 */
public class EntityClientPlayerMP extends AbstractClientPlayer {

    public MovementInput field_71158_b = new MovementInput();

    public EntityClientPlayerMP(String name) {
        super(name);
    }

    /** sendChatMessage */
    public void func_71165_d(String message) {
        // No chat packet; added straight to the server list.
        Loader.serverPlayer().chat.add(message);
    }
}
