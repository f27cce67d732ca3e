// Stand-in for FML's NetworkRegistry: channels and GUI handlers; openGui gives the player the
// server container and, when a client is connected to that player, opens the client screen.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public enum NetworkRegistry {
    INSTANCE;

    public final Map<String, SimpleNetworkWrapper> channels = new HashMap<>();
    public final Map<String, IGuiHandler> guiHandlers = new HashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper();
        channels.put(name, channel);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(modId(mod), handler);
    }

    public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(modId(mod));
        Object container = handler == null ? null : handler.getServerGuiElement(id, player, world, x, y, z);
        if(!(container instanceof Container)) {
            return;
        }
        // This stub only sets the container. FML, when it opens a GUI, also closes the old
        // container, assigns a window id, adds the player as a crafting listener and sends the
        // client a packet.
        player.field_71070_bA = (Container) container;
        Minecraft mc = Minecraft.func_71410_x();
        if(mc != null && player instanceof EntityPlayerMP mp && mc.serverHandler == mp.field_71135_a
                && handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z) instanceof GuiScreen screen) {
            mc.func_147108_a(screen);
        }
    }

    private static String modId(Object mod) {
        return mod instanceof String id ? id : mod.getClass().getAnnotation(Mod.class).modid();
    }
}
