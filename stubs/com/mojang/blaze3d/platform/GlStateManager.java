// Stand-in for com.mojang.blaze3d.platform.GlStateManager (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { ONE, ONE_MINUS_SRC_ALPHA, SRC_ALPHA, ZERO }

    public enum DestFactor { ONE, ONE_MINUS_SRC_ALPHA, SRC_ALPHA, ZERO }
}
