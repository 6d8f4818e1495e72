// Stand-in for mezz.jei.api.recipe.IFocusGroup (JEI): only what this mod uses.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
