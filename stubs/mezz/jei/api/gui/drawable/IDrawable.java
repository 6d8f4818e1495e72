// Stand-in for mezz.jei.api.gui.drawable.IDrawable (JEI): only what this mod uses.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
