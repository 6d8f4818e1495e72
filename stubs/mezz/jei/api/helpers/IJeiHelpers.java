// Stand-in for mezz.jei.api.helpers.IJeiHelpers (JEI): only what this mod uses.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
