// The README's example: loads the mod as FML does, then uses it as a player, NEI and MineTweaker
// would, and prints what happens. Part of no stand-in program.
package host;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import minetweaker.MineTweakerAPI;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import tconstruct.tools.TinkerTools;

public class Example {
    public static void main(String[] args) throws Exception {
        Host.loadMod(true, "modtweaker2");
        System.out.println("blocks: " + GameRegistry.blocks.keySet());
        System.out.println("tile entities: " + GameRegistry.tileEntities);
        System.out.println("items: " + GameRegistry.items.keySet().stream().filter(n -> n.startsWith("gravitinker")).sorted().toList());
        System.out.println("messages: " + NetworkRegistry.INSTANCE.channels.get("gravitinker").messages);
        System.out.println("GUI handlers: " + NetworkRegistry.INSTANCE.guiHandlers);
        System.out.println("MineTweaker classes: " + MineTweakerAPI.classes);

        Host host = new Host();
        Object machine = host.place(0, 64, 0, 90);
        IFluidHandler tank = (IFluidHandler) machine;
        IInventory inventory = (IInventory) machine;
        System.out.println("fuel taken: " + tank.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 4000), true) + " mB");
        inventory.func_70299_a(7, new ItemStack(net.minecraft.init.Items.field_151042_j, 3));
        inventory.func_70299_a(8, new ItemStack(Host.COPPER_INGOT, 3));
        inventory.func_70299_a(9, new ItemStack(Host.TIN_INGOT, 1));
        inventory.func_70299_a(5, new ItemStack(Host.INGOT_CAST));
        host.tick(600);
        printTank(tank);

        host.rightClick(0, 64, 0, null);
        System.out.println("screen: " + host.screen().getClass().getSimpleName());
        host.pressButton("1");
        host.tick(100);
        printTank(tank);
        System.out.println("output: " + inventory.func_70301_a(6));

        ((IConfigureNEI) Class.forName("com.elvelix.gravitinker.NeiConfig").getDeclaredConstructor().newInstance()).loadConfig();
        System.out.println("NEI recipes of the pickaxe: " + API.getRecipes(new ItemStack(TinkerTools.pickaxe)).size());
        System.out.println("NEI uses of the pickaxe head: " + API.getUsages(new ItemStack(TinkerTools.pickaxeHead)).size());
        MineTweakerAPI.run("removeCraftItems(<TConstruct:pickaxe>)");
        System.out.println("NEI recipes of the pickaxe after removeCraftItems: " + API.getRecipes(new ItemStack(TinkerTools.pickaxe)).size());
        MineTweakerAPI.reload();
        System.out.println("NEI recipes of the pickaxe after a reload: " + API.getRecipes(new ItemStack(TinkerTools.pickaxe)).size());
    }

    private static void printTank(IFluidHandler tank) {
        StringBuilder line = new StringBuilder("tank:");
        for(FluidTankInfo info : tank.getTankInfo(ForgeDirection.NORTH)) {
            line.append(' ').append(info.fluid);
        }
        System.out.println(line + "; fuel: " + tank.getTankInfo(ForgeDirection.UP)[0].fluid);
    }
}
