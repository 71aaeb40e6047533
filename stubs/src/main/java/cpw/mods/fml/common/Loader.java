/*
 * Unlike FML's Loader, a singleton that finds mods on disk and runs them through its lifecycle,
 * this stub has a static start, which resets the registries, constructs one given mod class, wires
 * its package's annotated classes and joins one player, and a static tick, which runs queued tasks
 * and calls the storage sync.
 */
package cpw.mods.fml.common;

import hohserg.elegant.networking.impl.ElegantNetworking;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.PacketProviderMark;
import hohserg.elegant.networking.impl.SerializerMark;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;

import su.ixneren.component.ComponentHelper;
import su.ixneren.component.annotation.Component;
import su.ixneren.config.ConfigManager;
import su.ixneren.config.api.annotation.Config;
import su.ixneren.forgestarter.common.helper.EventListener;
import su.ixneren.forgestarter.common.service.storage.StorageService;
import su.ixneren.forgestarter.common.service.storage.api.PlayerStorage;
import su.ixneren.lib.api.server.QueueMainThread;

/**
 * Stand-in for FML's Loader and the game around the mod, in one JVM: it constructs the @Mod class,
 * finds the mod's annotated classes in its package and hands each to its framework's stand-in
 * (configs, components, player storages, event listeners, packet providers and serializers), then
 * joins one client player and its server player over the loopback. {@link #tick()} is the host's
 * tick: the client's and the server's queued tasks run, then the storages sync to the client.
 */
public final class Loader {

    private static EntityPlayerMP serverPlayer;

    private Loader() {
    }

    /** Starts the game in gameDir (configs under gameDir/config) with the mod and one player. */
    public static Object start(Class<?> modClass, File gameDir, String playerName) {
        ComponentHelper.clear();
        MinecraftForge.EVENT_BUS.clear();
        ElegantNetworking.clear();
        QueueMainThread.clear();
        Minecraft.reset();
        ConfigManager.root = new File(gameDir, "config");
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().acceptPackages(modClass.getPackageName()).scan()) {
            Object mod = modClass.getDeclaredConstructor().newInstance();
            for (Class<?> type : find(scan, Config.class)) ComponentHelper.get(type);
            for (Class<?> type : find(scan, Component.class)) ComponentHelper.get(type);
            StorageService storage = ComponentHelper.get(StorageService.class);
            for (Class<?> type : find(scan, PlayerStorage.class)) storage.register(type);
            for (Class<?> type : find(scan, EventListener.class)) MinecraftForge.EVENT_BUS.register(ComponentHelper.get(type));
            for (Class<?> type : find(scan, PacketProviderMark.class)) ElegantNetworking.register((IPacketProvider) ComponentHelper.get(type));
            for (Class<?> type : find(scan, SerializerMark.class)) ElegantNetworking.register((ISerializer<?>) ComponentHelper.get(type));
            serverPlayer = new EntityPlayerMP(playerName);
            Minecraft.func_71410_x().field_71439_g = new EntityClientPlayerMP(playerName);
            tick();
            return mod;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
        }
    }

    public static EntityPlayerMP serverPlayer() {
        return serverPlayer;
    }

    public static void tick() {
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.func_71407_l();
        QueueMainThread.runAll();
        ComponentHelper.get(StorageService.class).sync(serverPlayer, minecraft.field_71439_g);
    }

    private static List<Class<?>> find(ScanResult scan, Class<? extends Annotation> annotation) {
        return scan.getClassesWithAnnotation(annotation.getName()).loadClasses();
    }
}
