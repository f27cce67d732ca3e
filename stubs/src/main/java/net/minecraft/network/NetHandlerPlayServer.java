// Stand-in for Minecraft 1.7.10's server end of a player's connection: a tile update packet reaches
// the tile at its position in the world of the client connected to this player.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class NetHandlerPlayServer {
    public final EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        field_147369_b = player;
    }

    public void func_147359_a(Packet packet) {
        Minecraft mc = Minecraft.func_71410_x();
        if(mc != null && mc.serverHandler == this && packet instanceof S35PacketUpdateTileEntity update) {
            TileEntity tile = mc.field_71441_e.func_147438_o(update.x, update.y, update.z);
            if(tile != null) {
                tile.onDataPacket(new NetworkManager(), update);
            }
        }
    }
}
