/*
 * Checks what the renderer draws for worn cosmetics and for a screen card. It looks at the model
 * drawn, the texture bound and the animation started, read from IGeoRenderer.DRAWN and the texture
 * manager's bound list.
 */
package su.ixneren.cosmetics.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cpw.mods.fml.common.Loader;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

import su.ixneren.cosmetics.TestGame;
import su.ixneren.cosmetics.client.gui.GuiCosmetics;
import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticType;
import su.ixneren.cosmetics.common.packet.S2COpenCosmetics;

class CosmeticsRenderTest {

    @TempDir
    Path dir;

    @Test
    void wornCosmeticsAreDrawnWithModelTextureAndIdleAnimation() {
        TestGame.start(dir);
        TestGame.server().active().put(CosmeticType.HEAD, new ActiveCosmetic("hat", 1, null));
        TestGame.server().active().put(CosmeticType.BODY, new ActiveCosmetic("cape", 1, null)); // no model
        Loader.tick();
        Minecraft mc = Minecraft.func_71410_x();
        // Cleared so that only this render's models are counted.
        IGeoRenderer.DRAWN.clear();

        RenderManager.field_78727_a.func_147940_a(mc.field_71439_g, 0, 0, 0, 0, 1);

        assertEquals(List.of(new ResourceLocation("metacosmetics:models/hat/1.geo.json")),
            IGeoRenderer.DRAWN.stream().map(model -> model.location).collect(Collectors.toList()));
        // A null skin binds the default texture of the worn tier.
        assertEquals(List.of(new ResourceLocation("metacosmetics:textures/models/hat/1/default.png")), mc.func_110434_K().bound);
        ActiveCosmetic hat = TestGame.client().active().get(CosmeticType.HEAD);
        // Animation state is kept on the client's copy of the cosmetic and keyed by the renderer's
        // id for it, so the client's copy is read here.
        assertEquals(List.of("idle"), hat.getFactory().getOrCreateAnimatableData(CosmeticsRenderer.INSTANCE.getUniqueID(hat))
            .getAnimationControllers().get("controller").getCurrentAnimation().getAnimationNames());
    }

    @Test
    void screenCardWithoutIconDrawsItsModel() {
        TestGame.start(dir);
        Minecraft mc = Minecraft.func_71410_x();
        // No cosmetic is worn in this test, so the bound texture can only come from a card.
        S2COpenCosmetics.of(Loader.serverPlayer(), false).sendToPlayer(Loader.serverPlayer());

        ((GuiCosmetics) mc.field_71462_r).frame();

        // hat's card shows its tier 1 model; cape has no model and dog has an icon
        assertEquals(List.of(new ResourceLocation("metacosmetics:textures/models/hat/1/default.png")), mc.func_110434_K().bound);
    }
}
