// Stand-in for Minecraft 1.7.10's IIcon: a named sprite (nothing is drawn here).
package net.minecraft.util;

public interface IIcon {
    default float func_94209_e() { return 0; }

    default float func_94212_f() { return 1; }

    default float func_94206_g() { return 0; }

    default float func_94210_h() { return 1; }

    String func_94215_i();
}
