// Stand-in for net.minecraft.world.phys.shapes.CollisionContext (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() { return EntityCollisionContext.f_82868_; } // empty
}
