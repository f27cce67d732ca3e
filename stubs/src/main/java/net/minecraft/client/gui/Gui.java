// Stand-in for Minecraft 1.7.10's Gui: drawing calls that draw nothing, there being no display.
package net.minecraft.client.gui;

import net.minecraft.util.IIcon;

public class Gui {
    protected float field_73735_i;

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {}

    public void func_94065_a(int x, int y, IIcon icon, int width, int height) {}
}
