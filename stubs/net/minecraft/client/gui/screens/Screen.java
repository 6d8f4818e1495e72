// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_; // title
    public int f_96543_; // width
    public int f_96544_; // height
    protected Font f_96547_; // font

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /**
     * Unlike Minecraft, widgets are not cleared and no Forge init events fire.
     */
    public final void m_6575_(Minecraft minecraft, int width, int height) { // init
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() { // init
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
    }

    public void m_280273_(GuiGraphics graphics) { // renderBackground
    }

    public void m_86600_() { // tick
    }

}
