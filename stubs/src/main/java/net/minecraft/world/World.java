// Stand-in for Minecraft 1.7.10's World: blocks and their tile entities by position, players, the tile
// tick, and the block ranges marked for re-rendering.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.tileentity.TileEntity;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public List field_73010_i = new ArrayList();
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<>();

    public World(boolean remote) {
        field_72995_K = remote;
    }

    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        blocks.put(List.of(x, y, z), block);
        tiles.remove(List.of(x, y, z));
        if(block instanceof BlockContainer container) {
            func_147455_a(x, y, z, container.func_149915_a(this, meta));
        }
        return true;
    }

    public Block func_147439_a(int x, int y, int z) {
        return blocks.get(List.of(x, y, z));
    }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        tile.field_145850_b = this;
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tiles.put(List.of(x, y, z), tile);
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(List.of(x, y, z));
    }

    // each block range marked for a render update: x1, y1, z1, x2, y2, z2
    public final List<List<Integer>> renderUpdates = new ArrayList<>();

    public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2) {
        renderUpdates.add(List.of(x1, y1, z1, x2, y2, z2));
    }

    // one game tick of every tile entity
    public void func_72939_s() {
        new ArrayList<>(tiles.values()).forEach(TileEntity::func_145845_h);
    }
}
