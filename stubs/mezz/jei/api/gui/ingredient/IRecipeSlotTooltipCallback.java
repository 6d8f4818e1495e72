// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback (JEI): only what this mod uses.
package mezz.jei.api.gui.ingredient;

import java.util.List;
import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface IRecipeSlotTooltipCallback {
    void onTooltip(IRecipeSlotView recipeSlotView, List<Component> tooltip);
}
