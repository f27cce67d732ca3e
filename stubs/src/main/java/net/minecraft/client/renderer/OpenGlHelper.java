// Stand-in for Minecraft 1.7.10's OpenGlHelper (no display: does nothing).
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {}
}
