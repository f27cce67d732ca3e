// Stand-in for Minecraft 1.7.10's Items: the vanilla items the mod and its host use.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151129_at = register(new Item().func_77625_d(1), "lava_bucket");
    public static final Item field_151042_j = register(new Item(), "iron_ingot");
    public static final Item field_151055_y = register(new Item(), "stick");

    private static Item register(Item item, String name) {
        GameRegistry.registerItem(item, "minecraft:" + name);
        return item;
    }
}
