package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Stand-in for Minecraft's RenderManager: rendering a player posts RenderPlayerEvent.Pre, then
 * Specials.Post after the model, then Post, as the game does; nothing is drawn.
 */
public class RenderManager {

    public static RenderManager field_78727_a = new RenderManager();

    /** playerViewY */
    public float field_78735_i;
    private final RenderPlayer playerRenderer = new RenderPlayer();

    /** renderEntityWithPosYaw */
    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        if (entity instanceof EntityPlayer player) {
            if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, playerRenderer, partialTicks))) return false;
            // Forge also posts Specials.Pre before this; and this stub's post is always false, so
            // Pre never cancels.
            MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Post(player, playerRenderer, partialTicks));
            MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, playerRenderer, partialTicks));
        }
        return true;
    }
}
