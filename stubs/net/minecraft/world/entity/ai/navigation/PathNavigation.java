// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.ai.navigation;

// No pathfinding here: a mob's navigation only answers stop().
public class PathNavigation {
    public void m_26573_() { // stop
    }
}
