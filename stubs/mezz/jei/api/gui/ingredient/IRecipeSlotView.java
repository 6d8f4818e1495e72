// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotView (JEI): only what this mod uses.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotView {
}
