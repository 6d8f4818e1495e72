// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import java.util.Locale;
import javax.annotation.Nullable;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The one client: holds level, player, game mode, screen, particle engine, renderers and colour tables; draws nothing. */
public class Minecraft {
    public static final boolean f_91002_ = System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("mac"); // ON_OSX
    private static Minecraft f_90981_; // instance
    @Nullable
    public ClientLevel f_91073_; // level
    @Nullable
    public LocalPlayer f_91074_; // player
    @Nullable
    public MultiPlayerGameMode f_91072_; // gameMode
    @Nullable
    public Screen f_91080_; // screen
    public final Font f_91062_ = new Font(); // font
    public final ParticleEngine f_91061_ = new ParticleEngine(); // particleEngine
    public final GameRenderer f_91063_ = new GameRenderer(this); // gameRenderer
    public final Gui f_91065_ = new Gui(this); // gui
    private final Window window = new Window(427, 240);
    private final RenderTarget mainRenderTarget = new RenderTarget(true) {};
    private final ResourceManager resourceManager = new ResourceManager() {}; // no client resources are read
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer(itemColors);
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(blockColors);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer, entityModels);
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();

    private Minecraft() {
        f_90981_ = this;
        mainRenderTarget.m_83941_(854, 480, f_91002_);
        f_91072_ = new MultiPlayerGameMode(this);
    }

    public static Minecraft m_91087_() { // getInstance
        // This builds the instance lazily on the first call; Minecraft only returns the one made
        // at startup.
        return f_90981_ != null ? f_90981_ : new Minecraft();
    }

    /** Runs the task now: the caller is already on the client thread here. */
    public void m_6937_(Runnable task) { // tell
        // Minecraft queues the task for a later run on its own thread instead of running it here.
        task.run();
    }

    /** One client tick: ClientTickEvent START, screen and particles, ClientTickEvent END. */
    public void m_91398_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        // Unlike Minecraft, particles tick even with no level, and the level, player and game mode
        // are never ticked.
        f_91061_.m_107388_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Unlike Minecraft, the old screen gets no removal call, no Forge opening event fires, and
     * null never becomes a title or death screen.
     */
    public void m_91152_(@Nullable Screen screen) { // setScreen
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public Window m_91268_() { // getWindow
        return window;
    }

    public RenderTarget m_91385_() { // getMainRenderTarget
        return mainRenderTarget;
    }

    public ResourceManager m_91098_() { // getResourceManager
        return resourceManager;
    }

    public RenderBuffers m_91269_() { // renderBuffers
        return renderBuffers;
    }

    public BlockColors m_91298_() { // getBlockColors
        return blockColors;
    }

    public ItemColors getItemColors() { // Forge
        return itemColors;
    }

    public ItemRenderer m_91291_() { // getItemRenderer
        return itemRenderer;
    }

    public BlockRenderDispatcher m_91289_() { // getBlockRenderer
        return blockRenderer;
    }

    public EntityRenderDispatcher m_91290_() { // getEntityRenderDispatcher
        return entityRenderDispatcher;
    }

    public BlockEntityRenderDispatcher m_167982_() { // getBlockEntityRenderDispatcher
        return blockEntityRenderDispatcher;
    }
}
