// Stand-in for net.minecraft.world.phys.shapes.EntityCollisionContext (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.phys.shapes;

public class EntityCollisionContext implements CollisionContext {
    protected static final CollisionContext f_82868_ = new EntityCollisionContext(); // EMPTY
}
