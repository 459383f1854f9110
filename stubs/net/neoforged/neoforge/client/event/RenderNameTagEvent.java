// Stand-in for NeoForge's name tag render event.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class RenderNameTagEvent extends Event {
    public static class DoRender extends RenderNameTagEvent implements ICancellableEvent {
        /**
         * A fresh identity stack for each event, whereas the game hands over its renderer's stack,
         * already moved to the entity.
         */
        private final PoseStack poseStack = new PoseStack();
        private final Component content;
        private final EntityRenderState state;

        public DoRender(Component content, EntityRenderState state) {
            this.content = content;
            this.state = state;
        }

        public PoseStack getPoseStack() {
            return poseStack;
        }

        public Component getContent() {
            return content;
        }

        public EntityRenderState getEntityRenderState() {
            return state;
        }
    }
}
