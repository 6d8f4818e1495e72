// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    private Map<net.minecraft.world.entity.EntityType<?>, EntityRenderer<?>> renderers;
    private final ItemRenderer itemRenderer;
    private final EntityModelSet entityModels;

    public EntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet entityModels) {
        this.itemRenderer = itemRenderer;
        this.entityModels = entityModels;
    }

    /** Renderers are created from the registered providers on first use (in place of a resource reload). */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { // getRenderer
        if (renderers == null) renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(this, itemRenderer, entityModels));
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yRot, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) { // render
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) return;
        poseStack.m_85836_();
        // Adds no render offset and draws no shadow, fire or hitbox. Vanilla does all of these
        // around the renderer call.
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yRot, partialTick, poseStack, buffers, light);
        poseStack.m_85849_();
    }
}
