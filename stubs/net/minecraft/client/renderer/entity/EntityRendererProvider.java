// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(EntityRendererProvider.Context context); // create

    class Context {
        private final ItemRenderer itemRenderer;
        private final EntityModelSet modelSet;

        /**
         * The dispatcher argument is dropped and nothing returns it, unlike the real context.
         */
        public Context(EntityRenderDispatcher entityRenderDispatcher, ItemRenderer itemRenderer, EntityModelSet modelSet) {
            this.itemRenderer = itemRenderer;
            this.modelSet = modelSet;
        }

        public ItemRenderer m_174025_() { // getItemRenderer
            return itemRenderer;
        }

        public ModelPart m_174023_(ModelLayerLocation layer) { // bakeLayer
            return modelSet.m_171103_(layer);
        }
    }
}
