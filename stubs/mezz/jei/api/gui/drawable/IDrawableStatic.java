// Stand-in for mezz.jei.api.gui.drawable.IDrawableStatic (JEI): only what this mod uses.
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
