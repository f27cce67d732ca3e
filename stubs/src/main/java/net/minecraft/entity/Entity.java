// Stand-in for Minecraft 1.7.10's Entity: position and yaw.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Concrete here, unlike Minecraft's abstract Entity.
 */
public class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;

    public Entity(World world) {
        field_70170_p = world;
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
