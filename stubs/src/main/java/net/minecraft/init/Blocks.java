// Stand-in for Minecraft 1.7.10's Blocks: the vanilla blocks the host uses.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150344_f = GameRegistry.registerBlock(new Block(Material.field_151576_e), "minecraft:planks");
}
