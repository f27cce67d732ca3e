/*
 * Sends a tile entity's description packet to nearby server-side players; sendDescriptionAt first
 * looks up the tile at a position and does nothing when there is none.
 */
package com.elvelix.gravitinker;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileUpdateUtil {
    // sends the tile's description packet to every player within 64 blocks (horizontally)
    public static void sendToNearbyPlayers(TileEntity tile) {
        World world = tile.func_145831_w();
        // The list is untyped, so each entry is checked before use; only EntityPlayerMP entries
        // are sent to.
        List players = world.field_73010_i;
        for(Object player : players) {
            if(player instanceof EntityPlayerMP) {
                EntityPlayerMP mp = (EntityPlayerMP) player;
                // Distance is measured on X and Z from the block centre, ignoring height: a player
                // at X 10.5, Z 50.5 and a tile at X 10, Z 100 are 49.5 apart, so the packet is
                // sent; exactly 64 is not.
                if(distance(mp.field_70165_t, mp.field_70161_v, tile.field_145851_c + 0.5, tile.field_145849_e + 0.5) < 64)
                    mp.field_71135_a.func_147359_a(tile.func_145844_m());
            }
        }
    }

    public static void sendDescriptionAt(World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x,y,z);
        if(tile != null) {
            sendToNearbyPlayers(tile);
        }
    }


    public static float distance(double playerX, double playerZ, double tileX, double tileZ) {
        // Plain Euclidean distance on the horizontal plane.
        return (float)Math.hypot(playerX - tileX, playerZ - tileZ);
    }
}
