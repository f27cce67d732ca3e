/*
 * Block rendering for the machine: the world and inventory paths both end in drawCube, which asks
 * the block for one icon per face index 0 to 5 under a single rotation. getRenderId reads
 * ClientProxy.renderTileTinker, so it matches the registered id only once ClientProxy.preInit has
 * set that field.
 */
package com.elvelix.gravitinker.proxy;

import com.elvelix.gravitinker.GravitinkerTile;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

/**
 * Draws the machine as a cube whose faces take the block icon for the tile's rotation, so its front
 * points where the placer looked. In the inventory the rotation is 3.
 */
public class TinkerRenderer implements ISimpleBlockRenderingHandler {
    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
        drawCube(block, 0, 0, 0, 3, renderer);
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        TileEntity tile = world.func_147438_o(x, y, z);
        // A missing tile, or one of another type, falls back to rotation 3, the inventory view's
        // facing.
        drawCube(block, x, y, z, tile instanceof GravitinkerTile ? ((GravitinkerTile) tile).getRotation() : 3, renderer);
        return true;
    }

    private void drawCube(Block block, int x, int y, int z, int rotation, RenderBlocks renderer) {
        // Each face call takes the icon for its own side index, so the block's icon lookup alone
        // decides which face shows the front.
        renderer.func_147768_a(block, x, y, z, block.func_149691_a(0, rotation));
        renderer.func_147806_b(block, x, y, z, block.func_149691_a(1, rotation));
        renderer.func_147761_c(block, x, y, z, block.func_149691_a(2, rotation));
        renderer.func_147734_d(block, x, y, z, block.func_149691_a(3, rotation));
        renderer.func_147798_e(block, x, y, z, block.func_149691_a(4, rotation));
        renderer.func_147764_f(block, x, y, z, block.func_149691_a(5, rotation));
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    @Override
    public int getRenderId() {
        return ClientProxy.renderTileTinker;
    }
}
