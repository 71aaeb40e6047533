/*
 * Renders the local client player as a preview that can be rotated and zoomed, wearing a given map
 * of cosmetics, with an optional title label above it. Each frame, render0 first reads the wheel
 * for zoom, then mouse drags for rotation and a run of quick clicks that flips the model. It then
 * temporarily swaps in the player's preview cosmetics, sneak flag, lightmap brightness and GL
 * state, draws the entity, and restores all of them in finally blocks. drawEntity saves and
 * restores the entity's rotation fields and the render manager's view yaw the same way. Yaw and
 * zoom approach their requested targets through the named animations "rotation" and "zoom".
 */
package su.ixneren.cosmetics.client.gui.element;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import su.ixneren.cosmetics.common.data.ActiveCosmetic;
import su.ixneren.cosmetics.common.data.CosmeticType;
import su.ixneren.cosmetics.common.storage.CosmeticsStorage;
import su.ixneren.metaui.animation.Easing;
import su.ixneren.metaui.common.MetaUiPlatform;
import su.ixneren.metaui.element.AbstractElement;
import su.ixneren.metaui.layer.LayerInputContext;
import su.ixneren.metaui.misc.InputTransformStack;
import su.ixneren.metaui.misc.MouseButton;
import su.ixneren.metaui.provider.MetaUiInputProvider;
import su.ixneren.metaui.scale.ScaleManager;

@RequiredArgsConstructor(staticName = "of")
public class CosmeticPlayerElement extends AbstractElement<CosmeticPlayerElement> {

    /**
     * Ten counted clicks on the model toggle upsideDown, and the count restarts once more than
     * CLICK_INTERVAL_NANOS (one second) has passed since the last counted click.
     */
    private static final int FLIP_CLICK_COUNT = 10;
    private static final long CLICK_INTERVAL_NANOS = 1_000_000_000L;

    @NonNull
    private final Map<CosmeticType, ActiveCosmetic> cosmetics;
    @NonNull
    private final Supplier<String> title;

    /**
     * yaw is the displayed angle that the animation drives, and requestedYaw is the target.
     * Because rotateBy adds to the target, repeated calls accumulate: with yaw moving from 10
     * toward a target of 100, another rotateBy(90) sets the target to 190.
     */
    private float yaw;
    private float requestedYaw;
    private float pitch;
    /**
     * zoom is the displayed factor and requestedZoom is its target, which updateZoom keeps within
     * 0.5 to 2.5.
     */
    private float zoom = 1.0f;
    private float requestedZoom = 1.0f;

    /**
     * Press-tracking state: the previous mouse position, the total movement since the press,
     * whether a drag is active, and whether the press can still count as a click on the model.
     */
    private float lastMouseX;
    private float lastMouseY;
    private float dragDistance;
    private boolean dragging;
    private boolean clickCandidate;
    private int consecutiveClicks;
    private long lastClickTime;
    private boolean upsideDown;

    @Override
    public CosmeticPlayerElement copy() {
        // The copy shares the same cosmetics map and title supplier, and its targets are set to
        // the current yaw and zoom, so it starts at rest and does not carry on any running
        // animation.
        CosmeticPlayerElement copy = CosmeticPlayerElement.of(cosmetics, title);

        copy.yaw = yaw;
        copy.requestedYaw = yaw;
        copy.pitch = pitch;
        copy.zoom = zoom;
        copy.requestedZoom = zoom;
        copy.upsideDown = upsideDown;

        return copyBaseTo(copy);
    }

    private void resetClickSequence() {
        consecutiveClicks = 0;
        clickCandidate = false;
    }

    /**
     * Rotation requested by code ends the current drag and breaks the click run, so a drag stays
     * stopped until the next press.
     */
    public void rotateBy(float degrees) {
        dragging = false;
        resetClickSequence();
        requestedYaw += degrees;

        // Animates from the current yaw toward the accumulated target, with duration 600 and sine
        // easing.
        animate("rotation")
                .value(() -> yaw, value -> yaw = value, requestedYaw, 600, Easing.EASE_IN_OUT_SINE)
                .start();
    }

    private void updateZoom() {
        MetaUiInputProvider input = MetaUiPlatform.input();
        // When the element isn't hovered or input is gated, the wheel delta is left unconsumed for
        // others.
        if (!isHovered() || !canHover() || !input.acceptsInput() || !input.isWindowFocused() || !LayerInputContext.acceptsInput()) {
            return;
        }

        int wheel = input.consumeWheelDelta();
        if (wheel == 0) {
            return;
        }

        // Each scroll multiplies or divides by 1.2, whatever the size of the delta. For example,
        // 1.0 becomes 1.2 and then 1.44, while 2.4 scrolled up would be 2.88 and is clamped to
        // 2.5. A later scroll up at 2.5 changes nothing and starts no animation.
        float multiplier = wheel > 0 ? 1.2f : (1.0f / 1.2f);
        float nextZoom = Math.max(0.5f, Math.min(2.5f, requestedZoom * multiplier));
        if (nextZoom != requestedZoom) {
            requestedZoom = nextZoom;
            animate("zoom")
                    .value(() -> zoom, value -> zoom = value, nextZoom, 180, Easing.EASE_OUT_CUBIC)
                    .start();
        }
        // Any scroll breaks the click run, even one that leaves the zoom unchanged.
        resetClickSequence();
    }

    private void updateInteraction(boolean playerHovered) {
        MetaUiInputProvider input = MetaUiPlatform.input();
        // When input is unavailable, drag and click state are dropped so that they don't resume
        // later.
        if (!canHover() || !input.acceptsInput() || !input.isWindowFocused() || !LayerInputContext.acceptsInput()) {
            dragging = false;
            resetClickSequence();
            return;
        }

        long now = System.nanoTime();
        // lastClickTime only advances on counted clicks, so a gap of more than one second between
        // counted clicks restarts the run.
        if (now - lastClickTime > CLICK_INTERVAL_NANOS) {
            consecutiveClicks = 0;
        }

        // Any non-left button press cancels dragging and the click sequence
        for (int button = MouseButton.RIGHT.getId(); button < MouseButton.COUNT; button++) {
            if (input.isButtonPressed(button)) {
                dragging = false;
                resetClickSequence();
                return;
            }
        }

        float mouseX = input.mouseX();
        float mouseY = input.mouseY();

        // On a new press, dragging starts only when the press is over the element, and a click can
        // count only when the press is over the model's hit box. The movement total and the anchor
        // position are reset. A press off the model breaks the run.
        if (input.isLeftButtonPressed()) {
            dragging = isHovered();
            clickCandidate = playerHovered;
            dragDistance = 0.0f;
            lastMouseX = mouseX;
            lastMouseY = mouseY;
            if (!playerHovered) {
                resetClickSequence();
            }
        }

        if (dragging) {
            // The movement is summed as a Manhattan distance, and once it passes 4 scaled units
            // the press is a drag rather than a click, so clickCandidate is cleared and the
            // release won't count.
            dragDistance += Math.abs(mouseX - lastMouseX) + Math.abs(mouseY - lastMouseY);
            if (dragDistance > ScaleManager.get(4.0f)) {
                resetClickSequence();
            }

            // Ten pixels of horizontal movement give one degree, and moving left increases yaw.
            // Any running rotation animation is cancelled so the drag wins, and requestedYaw is
            // synced so a later rotateBy continues from the dragged angle.
            if (mouseX != lastMouseX || mouseY != lastMouseY) {
                cancelAnimation("rotation");
                yaw += (lastMouseX - mouseX) / 10.0f;
                requestedYaw = yaw;
            }
            // Moving the mouse down raises pitch, clamped to ±35. For example, a pitch of 30 with
            // an 80 pixel move down gives 38, which is clamped to 35.
            pitch += (mouseY - lastMouseY) / 10.0f;
            pitch = Math.max(-35.0f, Math.min(pitch, 35.0f));
            lastMouseX = mouseX;
            lastMouseY = mouseY;
        }

        if (input.isLeftButtonReleased()) {
            // A click is counted only if the press began over the element and over the model,
            // never moved past the drag threshold, and the release is also over the model.
            if (dragging && clickCandidate && playerHovered) {
                lastClickTime = now;
                ++consecutiveClicks;
                // Enough quick clicks on the player flip the model upside down
                if (consecutiveClicks == FLIP_CLICK_COUNT) {
                    upsideDown = !upsideDown;
                    resetClickSequence();
                }
            } else {
                resetClickSequence();
            }
        }

        // This runs after the release check above, which still needs dragging and clickCandidate
        // from the press.
        if (!input.isLeftButtonDown()) {
            dragging = false;
            clickCandidate = false;
        }
    }

    @Override
    protected void render0(float x, float y, float width, float height) {
        // Without a client player or with an empty area, nothing is drawn and no zoom or mouse
        // input is processed this frame.
        EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
        if (player == null || width <= 0 || height <= 0) {
            return;
        }

        updateZoom();

        // The base size is the smaller of 200 scaled units and 40% of the element's shorter side,
        // multiplied by zoom. For example, a 300×400 element with ScaleManager.get(200) equal to
        // 200 gives min(200, 120) = 120, and at zoom 1.5 that becomes 180.
        float scale = Math.min(ScaleManager.get(200.0f), Math.min(width, height) / 2.5f) * zoom;
        float centerX = x + width / 2.0f;
        float centerY = y + height / 2.0f;
        // The model's hit box is centred on the element, scale wide and field_70131_O × scale
        // tall, and it is tested against the transformed mouse coordinates.
        boolean playerHovered = isHovered()
                && Math.abs(InputTransformStack.mouseX() - centerX) <= scale / 2.0f
                && Math.abs(InputTransformStack.mouseY() - centerY) <= player.field_70131_O * scale / 2.0f;
        updateInteraction(playerHovered);

        // The preview cosmetics temporarily replace the player's active ones and are restored afterwards
        CosmeticsStorage storage = CosmeticsStorage.get(player);
        // The active map is copied before it is overwritten, because storage.active() is cleared
        // and refilled both here and in the finally block.
        EnumMap<CosmeticType, ActiveCosmetic> originalActive = new EnumMap<>(CosmeticType.class);
        originalActive.putAll(storage.active());

        // These values are captured before any changes so that the finally block can restore them
        // even if rendering throws.
        boolean originalSneak = player.field_71158_b.field_78899_d;
        float originalBrightnessX = OpenGlHelper.lastBrightnessX;
        float originalBrightnessY = OpenGlHelper.lastBrightnessY;
        int originalMatrixMode = GL11.glGetInteger(GL11.GL_MATRIX_MODE);

        // The attribute push and the modelview push are undone in reverse order in finally, and
        // the caller's matrix mode is restored last.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        try {
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            RenderHelper.func_74520_c();
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            // The lightmap coordinates are set to fixed values here and reset from lastBrightnessX
            // and lastBrightnessY afterwards.
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0f, 240.0f);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glTranslatef(0.0f, 0.0f, 500.0f);

            // While previewing, the sneak pose follows the Shift key.
            player.field_71158_b.field_78899_d = MetaUiPlatform.input().isShiftDown();
            storage.active().clear();
            storage.active().putAll(cosmetics);

            // The whole preview is rotated 180° about Z around the element's centre.
            if (upsideDown) {
                GL11.glTranslatef(centerX, centerY, 0.0f);
                GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
                GL11.glTranslatef(-centerX, -centerY, 0.0f);
            }

            // The anchor is centerY plus half the scaled player height, so the model, drawn upward
            // from this point, is centred on the element.
            drawEntity(centerX, centerY + player.field_70131_O * scale / 2.0f, scale, yaw, pitch, player, title.get(), upsideDown);
        } finally {
            player.field_71158_b.field_78899_d = originalSneak;
            storage.active().clear();
            storage.active().putAll(originalActive);
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, originalBrightnessX, originalBrightnessY);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glPopMatrix();
            GL11.glPopAttrib();
            GL11.glMatrixMode(originalMatrixMode);
        }
    }

    /**
     * Draws the entity at the anchor point with the given yaw and pitch, then draws the title. The
     * entity's rotation fields and the render manager's view yaw are overwritten only for the
     * duration of the call and restored in finally.
     */
    private static void drawEntity(float x, float y, float scale, float horizontalRotation, float verticalRotation, EntityLivingBase entity, String title, boolean upsideDown) {
        RenderManager renderManager = RenderManager.field_78727_a;
        float originalPlayerViewY = renderManager.field_78735_i;
        float originalRenderYawOffset = entity.field_70761_aq;
        float originalRotationYaw = entity.field_70177_z;
        float originalRotationPitch = entity.field_70125_A;
        float originalPrevRotationYawHead = entity.field_70758_at;
        float originalRotationYawHead = entity.field_70759_as;

        GL11.glPushMatrix();
        try {
            GL11.glTranslatef(x, y, 0.0f);
            // The 180° turn about Z makes the model stand upright in GUI space. The 135° turn
            // about Y is undone straight after func_74519_b, so it affects only the lighting that
            // call sets up, not the model.
            GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
            GL11.glRotatef(135.0f, 0.0f, 1.0f, 0.0f);
            RenderHelper.func_74519_b();
            GL11.glRotatef(-135.0f, 0.0f, 1.0f, 0.0f);

            GL11.glRotatef(verticalRotation, 1.0f, 0.0f, 0.0f);
            GL11.glRotatef(horizontalRotation, 0.0f, 1.0f, 0.0f);

            // Body and head yaw are both 0: the turn above already rotates the model, and the
            // renderer would turn the body by its yaw once more. The head never turns apart from
            // the body.
            entity.field_70761_aq = 0.0f;
            entity.field_70177_z = 0.0f;
            // Head pitch follows the drag's pitch, so the head tilts together with the model turn.
            entity.field_70125_A = verticalRotation;
            entity.field_70759_as = 0.0f;
            entity.field_70758_at = 0.0f;
            renderManager.field_78735_i = 180.0f;

            // Negative X scale mirrors the model. The entity is then offset by field_70129_M and
            // rendered at the local origin.
            GL11.glScalef(-scale, scale, scale);
            GL11.glTranslatef(0.0f, entity.field_70129_M, 0.0f);
            renderManager.func_147940_a(entity, 0.0, 0.0, 0.0, 0.0f, 1.0f);

            // The title is drawn inside the same matrix, so it inherits the anchor, the scale and
            // the upside-down flip.
            if (title != null && !title.isEmpty()) {
                drawTitle(entity, title, horizontalRotation, verticalRotation, upsideDown);
            }
        } finally {
            entity.field_70761_aq = originalRenderYawOffset;
            entity.field_70177_z = originalRotationYaw;
            entity.field_70125_A = originalRotationPitch;
            entity.field_70758_at = originalPrevRotationYawHead;
            entity.field_70759_as = originalRotationYawHead;
            renderManager.field_78735_i = originalPlayerViewY;
            GL11.glPopMatrix();
        }
    }

    private static void drawTitle(EntityLivingBase entity, String title, float horizontalRotation, float verticalRotation, boolean upsideDown) {
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        // halfWidth uses integer division. For example, a title 41 pixels wide gives halfWidth 20,
        // and the backing quad then spans x from -21 to 21.
        int halfWidth = font.func_78256_a(title) / 2;
        float labelScale = 0.02666667f;

        GL11.glPushMatrix();
        try {
            // The label sits 0.5 above field_70131_O, and field_70129_M is subtracted to cancel
            // the earlier offset.
            GL11.glTranslatef(0.0f, entity.field_70131_O + 0.5f - entity.field_70129_M, 0.0f);
            GL11.glRotatef(horizontalRotation, 0.0f, 1.0f, 0.0f);
            GL11.glRotatef(-verticalRotation, 1.0f, 0.0f, 0.0f);
            // Negative Y scale turns the font's downward Y axis upward.
            GL11.glScalef(labelScale, -labelScale, labelScale);

            if (upsideDown) {
                GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
            }

            OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
            GL11.glNormal3f(0.0f, 0.0f, 1.0f);
            // For the backing quad, lighting, depth writes, depth testing and texturing are all
            // turned off.
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDepthMask(false);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GL11.glDisable(GL11.GL_TEXTURE_2D);

            Tessellator tessellator = Tessellator.field_78398_a;
            tessellator.func_78382_b();
            // The quad is black at alpha 0.25 and spans one unit past the text on each side, from
            // -1 to 8 vertically.
            tessellator.func_78369_a(0.0f, 0.0f, 0.0f, 0.25f);
            tessellator.func_78377_a(-halfWidth - 1, -1.0, 0.0);
            tessellator.func_78377_a(-halfWidth - 1, 8.0, 0.0);
            tessellator.func_78377_a(halfWidth + 1, 8.0, 0.0);
            tessellator.func_78377_a(halfWidth + 1, -1.0, 0.0);
            tessellator.func_78381_a();

            GL11.glEnable(GL11.GL_TEXTURE_2D);
            // The text is drawn twice: first with a low-alpha colour while depth testing is off,
            // so it shows through the model, and then fully opaque with depth testing back on.
            font.func_78276_b(title, -halfWidth, 0, 0x20FFFFFF);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(true);
            font.func_78276_b(title, -halfWidth, 0, 0xFFFFFFFF);
        } finally {
            GL11.glPopMatrix();
        }
    }

    /**
     * The element reports no intrinsic width or height.
     */
    @Override
    protected float w0() {
        return 0;
    }

    @Override
    protected float h0() {
        return 0;
    }
}
