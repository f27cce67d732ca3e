// Stand-in for Minecraft 1.7.10's Block (with Forge's setHarvestLevel): the members the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Block {
    public final Material material;
    protected String field_149768_d;
    public CreativeTabs tab;

    public Block(Material material) {
        this.material = material;
    }

    public Block func_149663_c(String name) {
        return this;
    }

    public Block func_149658_d(String textureName) {
        field_149768_d = textureName;
        return this;
    }

    /**
     * This setter and the next one ignore their values. In Minecraft, hardness and resistance
     * control breaking and explosions.
     */
    public Block func_149711_c(float hardness) {
        return this;
    }

    public Block func_149752_b(float resistance) {
        return this;
    }

    /**
     * Empty in this stub, so no harvest tool or level is recorded. Forge records them.
     */
    public void setHarvestLevel(String tool, int level) {}

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public IIcon func_149691_a(int side, int meta) {
        return null;
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}

    public int func_149645_b() {
        return 0;
    }

    public boolean func_149662_c() {
        return true;
    }

    public boolean func_149686_d() {
        return true;
    }
}
