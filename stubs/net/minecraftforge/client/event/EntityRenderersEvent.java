// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final EntityRenderDispatcher dispatcher;

        public RegisterRenderers(EntityRenderDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        // Makes the renderer at once and keeps it in the dispatcher under the type.
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            // Forge only records the provider here and builds the renderers later, on resource
            // reload.
            Minecraft minecraft = Minecraft.m_91087_();
            dispatcher.renderers.put(type, provider.m_174009_(
                    new EntityRendererProvider.Context(dispatcher, minecraft.m_91291_(), minecraft.m_91289_())));
        }
    }
}
