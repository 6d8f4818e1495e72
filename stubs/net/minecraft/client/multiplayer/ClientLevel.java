// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.model.data.ModelDataManager;

public class ClientLevel extends Level {
    private final RecipeManager recipeManager;
    private final ChunkSource chunkSource = new ChunkSource(this) {};

    /** Host API: a client-side level whose recipes are those the server sent (the given manager). */
    public ClientLevel(ResourceKey<Level> dimension, RecipeManager recipes) { super(dimension, true, RandomSource.m_216327_()); recipeManager = recipes; }

    private final ModelDataManager modelDataManager = new ModelDataManager(this);
    @Override public ModelDataManager getModelDataManager() { return modelDataManager; }
    public RecipeManager m_7465_() { return recipeManager; }
    public ChunkSource m_7726_() { return chunkSource; }
    public MinecraftServer m_7654_() { return null; }
    /**
     * Sends the particle straight to the particle engine. Vanilla goes through the level renderer
     * first, which drops particles far from the camera or cut by the particle setting.
     */
    @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { // addParticle
        Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, dx, dy, dz);
    }
    public Iterable<Entity> m_104735_() { return new ArrayList<>(entities); } // entitiesForRendering
    public void m_186460_(BlockPos pos, Block block, int delay) {} // the client schedules no ticks
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {}
}
