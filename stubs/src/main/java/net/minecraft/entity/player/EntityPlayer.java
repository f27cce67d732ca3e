// Stand-in for Minecraft 1.7.10's EntityPlayer (with FML's openGui): inventory, held item, open container.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71070_bA;

    public EntityPlayer(World world) {
        super(world);
    }

    public ItemStack func_70694_bm() {
        // No hotbar bounds check: the game gives null for an index outside 0-8.
        return field_71071_by.func_70301_a(field_71071_by.field_70461_c);
    }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        NetworkRegistry.INSTANCE.openGui(this, mod, id, world, x, y, z);
    }
}
