// Stand-in for Minecraft 1.7.10's Item (the game is not here): the members the mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item {
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    private int maxStackSize = 64;
    protected String field_111218_cA;
    public CreativeTabs tab;

    public static Item func_150898_a(Block block) {
        return BLOCK_ITEMS.computeIfAbsent(block, ItemBlock::new);
    }

    public Item func_77656_e(int maxDamage) {
        // The value is dropped; the game keeps it as maximum damage.
        return this;
    }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public Item func_77655_b(String name) {
        // The name is dropped; the game keeps it as the unlocalized name.
        return this;
    }

    public Item func_111206_d(String textureName) {
        field_111218_cA = textureName;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {}

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }
}
