package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.Timer;

/**
 * Stand-in for the Minecraft client: the player, the open screen, the font, the texture manager and
 * the queue of tasks that run on the client's tick. Nothing is drawn.
 */
public class Minecraft {

    private static Minecraft instance = new Minecraft();

    public EntityClientPlayerMP field_71439_g;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final Timer field_71428_T = new Timer();
    private final TextureManager textureManager = new TextureManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return instance;
    }

    /** A new client for a new start of the stand-in game. */
    public static void reset() {
        instance = new Minecraft();
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** addScheduledTask: runs on the next tick */
    public void func_152344_a(Runnable task) {
        tasks.add(task);
    }

    /** runTick: runs the scheduled tasks */
    public void func_71407_l() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** displayGuiScreen: a 427x240 scaled screen */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }
}
