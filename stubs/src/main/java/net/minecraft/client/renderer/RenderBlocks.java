// Stand-in for Minecraft 1.7.10's RenderBlocks: draws nothing, but keeps the icon asked for on each
// face (0 down, 1 up, 2 north, 3 south, 4 west, 5 east).
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class RenderBlocks {
    public final IIcon[] faces = new IIcon[6];

    public void func_147768_a(Block block, double x, double y, double z, IIcon icon) { faces[0] = icon; }

    public void func_147806_b(Block block, double x, double y, double z, IIcon icon) { faces[1] = icon; }

    public void func_147761_c(Block block, double x, double y, double z, IIcon icon) { faces[2] = icon; }

    public void func_147734_d(Block block, double x, double y, double z, IIcon icon) { faces[3] = icon; }

    public void func_147798_e(Block block, double x, double y, double z, IIcon icon) { faces[4] = icon; }

    public void func_147764_f(Block block, double x, double y, double z, IIcon icon) { faces[5] = icon; }
}
