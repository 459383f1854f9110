/*
 * Replaces the game's own name tag drawing with a deferred scheme. Each name tag event is
 * cancelled, and its transform, text, light and colors are stored as DeferredLabel records in two
 * static lists. The after-translucent-blocks stage handler then draws and clears those lists, so
 * labels queued during a frame are drawn at the next such stage.
 */
package me.telnerex.nametagrenderfix;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;

import org.joml.Matrix4f;

@Mod(value = NametagRenderFixClient.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = NametagRenderFixClient.MODID, value = Dist.CLIENT)
public class NametagRenderFixClient {
    public static final String MODID = "nametagrenderfix";

    /**
     * Filled only for entities that are not sneaking, so those tags stay visible through walls.
     */
    private static final List<DeferredLabel> deferredSeethroughLabels = new ArrayList<>();
    private static final List<DeferredLabel> deferredNormalLabels = new ArrayList<>();

    public NametagRenderFixClient(ModContainer container) {
    }

    @SubscribeEvent
    static void onNameTagRender(RenderNameTagEvent.DoRender event) {
        event.setCanceled(true); // Cancel vanilla render; the labels are queued and drawn after translucent blocks

        Minecraft client = Minecraft.getInstance();
        PoseStack matrices = event.getPoseStack();

        Component label = event.getContent();
        int light = event.getEntityRenderState().lightCoords;
        double squaredDistanceToCamera = event.getEntityRenderState().distanceToCameraSq;
        boolean notSneaking = !event.getEntityRenderState().isDiscrete;
        Camera cameraState = client.gameRenderer.getMainCamera();
        Vec3 nameTagAttachment = event.getEntityRenderState().nameTagAttachment;
        // The event is already cancelled here, so a missing attachment means no tag is drawn at
        // all.
        if (nameTagAttachment == null) {
            return;
        }

        matrices.pushPose();
        matrices.translate(0.0, nameTagAttachment.y + 0.5, 0.0);
        matrices.mulPose(cameraState.rotation());
        // The negative y flips text upright, and the 0.025 scale turns font pixels into blocks, so
        // a 40-pixel-wide label spans one block.
        matrices.scale(0.025F, -0.025F, 0.025F);

        // The matrix is copied because it is read later, after popPose has restored the stack.
        Matrix4f matrix4f = new Matrix4f(matrices.last().pose());
        // Centers the text, so a label 50 pixels wide starts at x = -25.
        float x = -client.font.width(label) / 2.0F;

        // Turns the opacity into an alpha byte in the top eight bits, so 0.25 gives 63, which is
        // 0x3F000000.
        int backgroundColor = (int) (client.options.getBackgroundOpacity(0.25F) * 255.0F) << 24;
        if (notSneaking) {
            // Full sky light, with block light raised to at least 2, and no background on the
            // opaque front pass.
            deferredNormalLabels.add(new DeferredLabel(matrix4f, x, 0, label, LightTexture.pack(15, Math.max(LightTexture.block(light), 2)), -1, 0, squaredDistanceToCamera));
            // Gets its own matrix copy so the two records never share a mutable matrix.
            deferredSeethroughLabels.add(new DeferredLabel(new Matrix4f(matrix4f), x, 0, label, light, 553648127, backgroundColor, squaredDistanceToCamera));
        } else {
            // Sneaking entities get one translucent pass with a background and no see-through
            // pass.
            deferredNormalLabels.add(new DeferredLabel(matrix4f, x, 0, label, light, 553648127, backgroundColor, squaredDistanceToCamera));
        }

        matrices.popPose();
    }

    @SubscribeEvent
    static void onRenderEnd(RenderLevelStageEvent.AfterTranslucentBlocks event) {
        if (deferredSeethroughLabels.isEmpty() && deferredNormalLabels.isEmpty()) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();

        Font textRenderer = minecraft.font;
        MultiBufferSource.BufferSource immediate = minecraft.renderBuffers().bufferSource();

        // Draw see-through labels farthest first
        deferredSeethroughLabels.sort(Comparator.comparing(DeferredLabel::distanceToCameraSq).reversed());
        for (DeferredLabel labelCommand : deferredSeethroughLabels) {
            textRenderer.drawInBatch(labelCommand.text(), labelCommand.x(), labelCommand.y(), labelCommand.color(), false, labelCommand.matrix(), immediate, Font.DisplayMode.SEE_THROUGH, labelCommand.backgroundColor(), labelCommand.lightCoords());
        }

        // Normal labels are drawn after the see-through ones so they cover them.
        for (DeferredLabel labelCommand : deferredNormalLabels) {
            textRenderer.drawInBatch(labelCommand.text(), labelCommand.x(), labelCommand.y(), labelCommand.color(), false, labelCommand.matrix(), immediate, Font.DisplayMode.NORMAL, labelCommand.backgroundColor(), labelCommand.lightCoords());
        }

        deferredSeethroughLabels.clear();
        deferredNormalLabels.clear();
        // Clearing first is fine because drawInBatch has already written the vertices, and
        // endBatch flushes them.
        immediate.endBatch();
    }

    /**
     * x and y are in the scaled label space.
     */
    record DeferredLabel(Matrix4f matrix, float x, int y, Component text, int lightCoords, int color, int backgroundColor, double distanceToCameraSq) {}
}
