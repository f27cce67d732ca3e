// Stand-in for CodeChickenLib's GuiDraw (no display: draws nothing).
package codechicken.lib.gui;

import net.minecraft.util.ResourceLocation;

public class GuiDraw {
    public static void changeTexture(ResourceLocation texture) {}

    public static void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {}
}
