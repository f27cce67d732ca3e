// Plays the game's part around the mod, for the example and the tests: FML loading it, a server
// world and a client world with one player each, the client's screen and mouse, and game content
// (molten metals, their melting, an alloy and a casting recipe). Part of no stand-in program.
package host;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.input.Mouse;

import tconstruct.library.TConstructRegistry;
import tconstruct.library.crafting.Smeltery;
import tconstruct.tools.TinkerTools;

public class Host {
    public static final String MOD_CLASS = "com.elvelix.gravitinker.GravitinkerMod";

    public static final Fluid IRON = FluidRegistry.register(new Fluid("iron.molten"));
    public static final Fluid COPPER = FluidRegistry.register(new Fluid("copper.molten"));
    public static final Fluid TIN = FluidRegistry.register(new Fluid("tin.molten"));
    public static final Fluid BRONZE = FluidRegistry.register(new Fluid("bronze.molten"));
    public static final Item COPPER_INGOT = item("copper_ingot");
    public static final Item TIN_INGOT = item("tin_ingot");
    public static final Item INGOT_CAST = item("ingot_cast");

    static {
        Smeltery.addMelting(new ItemStack(Items.field_151042_j), 600, new FluidStack(IRON, 144));
        Smeltery.addMelting(new ItemStack(COPPER_INGOT), 550, new FluidStack(COPPER, 144));
        Smeltery.addMelting(new ItemStack(TIN_INGOT), 400, new FluidStack(TIN, 144));
        Smeltery.addAlloyMixing(new FluidStack(BRONZE, 4), new FluidStack(COPPER, 3), new FluidStack(TIN, 1));
        TConstructRegistry.getBasinCasting().addCastingRecipe(new ItemStack(Items.field_151042_j), new FluidStack(IRON, 144), new ItemStack(INGOT_CAST), false);
    }

    public final World world = new World(false);
    public final World clientWorld = new World(true);
    public final EntityPlayerMP player = new EntityPlayerMP(world);
    public final EntityPlayer clientPlayer = new EntityPlayer(clientWorld);
    public final Minecraft mc = new Minecraft(clientWorld, clientPlayer, player.field_71135_a);

    public Host() {
        world.field_73010_i.add(player);
    }

    private static Item item(String name) {
        Item item = new Item();
        GameRegistry.registerItem(item, "host:" + name);
        return item;
    }

    // FML loading the mod, with Tinkers' Construct and the other mods given counted as loaded
    public static void loadMod(boolean client, String... otherMods) throws Exception {
        List<String> mods = new ArrayList<>(List.of("TConstruct"));
        mods.addAll(List.of(otherMods));
        // Tinkers' Construct has registered its tools by the time the mod loads
        Class.forName(TinkerTools.class.getName());
        Loader.loadMods(client, mods, MOD_CLASS);
    }

    public static Block machine() {
        return GameRegistry.blocks.get("tinker");
    }

    // the player, looking at yaw, places the machine; the client's world gets the block too
    public TileEntity place(int x, int y, int z, float yaw) {
        player.field_70177_z = yaw;
        world.func_147465_d(x, y, z, machine(), 0, 3);
        machine().func_149689_a(world, x, y, z, player, new ItemStack(machine()));
        clientWorld.func_147465_d(x, y, z, machine(), 0, 3);
        return world.func_147438_o(x, y, z);
    }

    public TileEntity clientTile(int x, int y, int z) {
        return clientWorld.func_147438_o(x, y, z);
    }

    public void tick(int ticks) {
        for(int i = 0; i < ticks; i++) {
            world.func_72939_s();
        }
    }

    // the player right-clicks the block with what is in hand
    public boolean rightClick(int x, int y, int z, ItemStack inHand) {
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, inHand);
        return world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, 1, 0.5F, 0.5F, 0.5F);
    }

    public GuiScreen screen() {
        return mc.field_71462_r;
    }

    // one frame of the open screen, the mouse at x, y
    public void draw(int x, int y) {
        screen().func_73876_c();
        screen().func_73863_a(x, y, 0);
    }

    // a left click (press and release) at x, y on the open screen
    public void click(int x, int y) {
        mouse(0, true, 0, x, y);
        mouse(0, false, 0, x, y);
    }

    public void pressButton(String text) {
        for(Object o : screen().field_146292_n) {
            GuiButton button = (GuiButton) o;
            if(button.field_146126_j.equals(text)) {
                click(button.field_146128_h + 1, button.field_146129_i + 1);
                return;
            }
        }
        throw new IllegalStateException("no button " + text);
    }

    public void wheel(int delta) {
        mouse(-1, false, delta, 0, 0);
    }

    public void mouse(int button, boolean pressed, int wheel, int x, int y) {
        Mouse.setEvent(button, pressed, wheel, x, y);
        screen().func_146274_d();
    }
}
