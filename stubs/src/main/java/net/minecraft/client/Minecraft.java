// Stand-in for Minecraft 1.7.10's client (no display here): its world, player, screen and textures.
// serverHandler is the integrated server's end of this client's connection.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;

    public final World field_71441_e;
    public final EntityPlayer field_71439_g;
    public final NetHandlerPlayServer serverHandler;
    public final FontRenderer field_71466_p = new FontRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public GuiScreen field_71462_r;
    private final TextureManager textures = new TextureManager();

    public Minecraft(World world, EntityPlayer player, NetHandlerPlayServer serverHandler) {
        this.field_71441_e = world;
        this.field_71439_g = player;
        this.serverHandler = serverHandler;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return textures;
    }

    /**
     * Unlike Minecraft, the old screen is not told it is closing. The new screen also gets the raw
     * display size rather than the GUI-scaled size.
     */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if(screen != null) {
            screen.func_146280_a(this, field_71443_c, field_71440_d);
        }
    }
}
