// Stand-in for net.minecraftforge.client.model.data.ModelDataManager (Forge 47): only what this mod uses.
package net.minecraftforge.client.model.data;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Block models are not rendered here: refresh requests have nothing to rebuild. */
public class ModelDataManager {
    public ModelDataManager(Level level) {}

    public void requestRefresh(BlockEntity blockEntity) {}
}
