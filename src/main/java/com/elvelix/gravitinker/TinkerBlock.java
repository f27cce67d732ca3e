/*
 * Defines the tinker machine block, which creates a GravitinkerTile and handles placing and
 * right-clicking it. On placement the player's yaw is turned into a horizontal rotation that is
 * stored on the tile. On activation the tile is synced, some held items end the activation early,
 * and otherwise the server opens the GUI. The block borrows its icons from the Tinkers furnace
 * slab and uses the render type held in the client proxy, so it is not drawn as a plain cube.
 */
package com.elvelix.gravitinker;

import brain.gravityexpansion.GravityTab;

import com.elvelix.gravitinker.proxy.ClientProxy;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;

import tconstruct.tools.TinkerTools;

public class TinkerBlock extends BlockContainer {
    /**
     * The constructor registers both the block and tile class GravitinkerTile, so it must run only once.
     */
    public TinkerBlock(){
        super(Material.field_151576_e);
        func_149663_c("tinker");
        func_149658_d("gravitinker:tinker");
        func_149711_c(1.5F);
        this.func_149752_b(10F);
        setHarvestLevel("pickaxe", 1);
        GameRegistry.registerBlock(this, "tinker");
        GameRegistry.registerTileEntity(GravitinkerTile.class, "tinker");
        func_149647_a(GravityTab.instance);
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Side and metadata are passed straight through, so every face matches the furnace slab's
        // texture for that side.
        return TinkerTools.furnaceSlab.func_149691_a(side, meta);
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        // Metadata is ignored, so every placed block gets a fresh GravitinkerTile.
        return new GravitinkerTile();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        TileEntity tileEntity = world.func_147438_o(x,y,z);
        if (tileEntity instanceof GravitinkerTile){
            GravitinkerTile tile = (GravitinkerTile) tileEntity;
            // sendUpdate runs on every activation, before the held-item checks.
            tile.sendUpdate();
            ItemStack stack = player.func_70694_bm();
            if (stack != null){
                // A fluid container holding a non-zero amount of lava ends the activation here,
                // returning true without opening the GUI, and so does a held
                // Items.field_151129_at.
                if(stack.func_77973_b() instanceof IFluidContainerItem){
                    IFluidContainerItem containerItem = (IFluidContainerItem) stack.func_77973_b();
                    FluidStack fluidStack = containerItem.getFluid(stack);
                    if (fluidStack != null && fluidStack.amount > 0
                            && fluidStack.getFluid() == FluidRegistry.LAVA) return true;
                } else if(stack.func_77973_b() == Items.field_151129_at) return true;
            }
            // The GUI is opened only where the world is not remote. The method still returns true
            // on both sides, so the click counts as handled.
            if (!world.field_72995_K)
                player.openGui("gravitinker",0,world,x, y, z);
            return true;
        }

        // Returning false when the tile is missing or of another type leaves the click unhandled.
        return false;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof GravitinkerTile && placer instanceof EntityPlayer){
            EntityPlayer player = (EntityPlayer) placer;
            GravitinkerTile tileTinker = (GravitinkerTile) tile;
            // Maps yaw to a quadrant with floor(yaw * 4 / 360 + 0.5) & 3. For example, yaw 90
            // gives 1, so setRotation(5) is used; yaw -90 gives floor(-0.5) = -1, and & 3 turns that into
            // 3, so setRotation(4) is used.
            switch(MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3){
                // Yaw quadrant 0 maps to rotation 2 and quadrant 2 maps to rotation 3. The whole
                // mapping is 0→2, 1→5, 2→3 and 3→4.
                case 0:
                    tileTinker.setRotation(2);
                    break;
                case 1:
                    tileTinker.setRotation(5);
                    break;
                case 2:
                    tileTinker.setRotation(3);
                    break;
                case 3:
                    tileTinker.setRotation(4);
                    break;
            }
            // super runs only when the placer is a player and the tile is GravitinkerTile.
            super.func_149689_a(world, x, y, z, placer, stack);
        }
    }

    @Override
    public int func_149645_b() {
        return ClientProxy.renderTileTinker;
    }

    @Override
    public boolean func_149662_c() {
        // Returning false tells the engine the block is not an opaque full cube, so faces of
        // neighbouring blocks are not culled against it.
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }
}
