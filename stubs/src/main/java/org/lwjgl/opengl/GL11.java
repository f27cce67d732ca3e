// Stand-in for LWJGL's GL11 (no display or native library here: every call does nothing).
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_BLEND = 0xBE2;
    public static final int GL_ALPHA_TEST = 0xBC0;
    public static final int GL_SMOOTH = 0x1D01;
    public static final int GL_FLAT = 0x1D00;

    public static void glColor4f(float r, float g, float b, float a) {}

    public static void glPushMatrix() {}

    public static void glPopMatrix() {}

    public static void glTranslatef(float x, float y, float z) {}

    public static void glTranslated(double x, double y, double z) {}

    public static void glScalef(float x, float y, float z) {}

    public static void glEnable(int cap) {}

    public static void glDisable(int cap) {}

    public static void glShadeModel(int mode) {}
}
