package net.lansaza.vietnamdelight.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class SaltyOverlayRenderer {
    private static final ResourceLocation SALTY_HEARTS = new ResourceLocation("vietnam_delight", "textures/screens/salty_hearts.png");
    
    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        
        if (mc.f_91072_ != null && mc.f_91072_.m_105205_()) {
            // Không render ở chế độ sáng tạo hoặc khán giả
            if (player.m_7500_() || player.m_5833_()) return;
            
            // Chỉ render khi có hiệu ứng
            if (!player.m_21023_(VietnamDelightModMobEffects.SALTY.get())) return;
            
            // Kiểm tra xem overlay hiện tại có phải là health không
            if (!event.getOverlay().id().toString().equals("minecraft:player_health")) return;
            
            // Huỷ bỏ default health overlay
            event.setCanceled(true);
            
            GuiGraphics guiGraphics = event.getGuiGraphics();
            
            // Bind texture mới
            RenderSystem.setShaderTexture(0, SALTY_HEARTS);
            
            // Vẽ trái tim theo lượng máu hiện tại
            renderSaltyHearts(guiGraphics, mc);
        }
    }
    
    private static void renderSaltyHearts(GuiGraphics guiGraphics, Minecraft mc) {
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        
        // Health is rounded up and max health truncated. For example, 5.2 health counts as 6, and
        // a max health of 21 gives 10 hearts.
        int health = (int) Math.ceil(player.m_21223_());
        int maxHealth = (int) player.m_21233_();
        int hearts = maxHealth / 2; // mỗi trái tim đại diện cho 2 máu
        
        // All hearts sit in one row spaced 8 px apart, so the 9 px icons overlap by one pixel.
        // More than 20 max health makes the row wider.
        int x = mc.m_91268_().m_85445_() / 2 - 91;
        int y = mc.m_91268_().m_85446_() - 39;
        
        // Vẽ từng trái tim
        for (int i = 0; i < hearts; i++) {
            int heartX = x + i * 8;
            
            // Vẽ trái tim rỗng (vị trí vẽ, vị trí trong texture, rồi kích thước)
            guiGraphics.m_280218_(SALTY_HEARTS, heartX, y, 16, 0, 9, 9);
            
            // Lượng máu ứng với nửa trái tim này
            int heartHealth = i * 2 + 1;
            
            // Heart i is full at health >= 2i + 2 and half at exactly 2i + 1. With health 5,
            // hearts 0 and 1 are full and heart 2 is half.
            if (health >= i * 2 + 2) {
                // Vẽ trái tim đầy
                guiGraphics.m_280218_(SALTY_HEARTS, heartX, y, 52, 0, 9, 9);
            } else if (health == heartHealth) {
                // Vẽ trái tim nửa
                guiGraphics.m_280218_(SALTY_HEARTS, heartX, y, 61, 0, 9, 9);
            }
        }
    }
}
