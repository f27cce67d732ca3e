/*
 * Tests one machine tile, placed at 0, 64, 0 in a fresh Host before each test and advanced with
 * host.tick, covering fluids, melting, alloying, casting modes, modules, hopper access, saving and
 * client sync. BLAZE is registered once as a second smeltery fuel so the single-fuel rule can be
 * checked against lava. In these tests slots 0, 1, 2 and 4 take modules, 5 the cast, 6 the cast
 * output, and 7 onward the melting grid.
 */
package com.elvelix.gravitinker;

import static net.minecraftforge.common.util.ForgeDirection.NORTH;
import static net.minecraftforge.common.util.ForgeDirection.UP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;

import host.Host;

import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tconstruct.library.TConstructRegistry;
import tconstruct.library.crafting.Smeltery;

class MachineTest {
    static final Fluid BLAZE = FluidRegistry.register(new Fluid("blaze"));
    Host host;
    GravitinkerTile tile;

    @BeforeAll
    static void load() throws Exception {
        Host.loadMod(false);
        Smeltery.addSmelteryFuel(BLAZE, 1000, 100);
    }

    @BeforeEach
    void place() {
        host = new Host();
        // With 0 as the last argument the rotation comes out as 2, as the save and sync tests
        // check.
        tile = (GravitinkerTile) host.place(0, 64, 0, 0);
    }

    static ItemStack module(String name, int count) {
        return new ItemStack(GameRegistry.items.get("gravitinker." + name), count);
    }

    void fill(Fluid fluid, int amount) {
        tile.fill(NORTH, new FluidStack(fluid, amount), true);
    }

    int amount(Fluid fluid) {
        // Requesting Integer.MAX_VALUE of the fluid returns all of it that the main tank holds; a
        // null answer counts as 0.
        FluidStack found = tile.getMainTank().drainMatching(new FluidStack(fluid, Integer.MAX_VALUE), false);
        return found == null ? 0 : found.amount;
    }

    @Test
    void takesFuelFromTheTopAndOtherFluidsFromTheSides() {
        // 1000 lava enters from the top and 500 more through NORTH; both count on the top tank,
        // 1000 + 500 = 1500.
        assertEquals(1000, tile.fill(UP, new FluidStack(FluidRegistry.LAVA, 1000), true));
        assertEquals(500, tile.fill(NORTH, new FluidStack(FluidRegistry.LAVA, 500), true));
        // the tank holds one fuel at a time
        assertEquals(0, tile.fill(UP, new FluidStack(BLAZE, 100), true));
        assertNull(tile.drain(UP, new FluidStack(BLAZE, 100), true));
        assertEquals(0, tile.fill(UP, new FluidStack(Host.IRON, 100), true));
        fill(Host.IRON, 300);
        fill(Host.COPPER, 200);
        assertEquals(1500, tile.getTankInfo(UP)[0].fluid.amount);
        assertEquals(2, tile.getTankInfo(NORTH).length);
        assertEquals(32000, tile.getTankInfo(NORTH)[1].capacity);
        assertEquals(32000, tile.getMainTank().getInfo().capacity);
        // Iron, filled first, is the base and the only fluid canDrain allows; copper still drains
        // when named in a FluidStack.
        assertTrue(tile.canDrain(NORTH, Host.IRON));
        assertFalse(tile.canDrain(NORTH, Host.COPPER));
        assertEquals(100, tile.drain(NORTH, new FluidStack(Host.COPPER, 100), true).amount);
        assertEquals(200, tile.drain(UP, 200, true).amount);
        assertEquals(1300, tile.getLavaTank().getFluidAmount());
    }

    @Test
    void drainingTheWholeBaseAnswersTheFluidDrainedAndTheNextDrainTakesAnother() {
        // The first fluid in is the base: draining 100 returns the iron, copper becomes the base,
        // so refilled iron comes out only after the 50 copper.
        fill(Host.IRON, 100);
        fill(Host.COPPER, 50);
        FluidStack drained = tile.drain(NORTH, 100, true);
        assertEquals(Host.IRON, drained.getFluid());
        assertEquals(100, drained.amount);
        fill(Host.IRON, 100);
        assertEquals(50, tile.drain(NORTH, 100, true).amount);
        assertEquals(Host.IRON, tile.drain(NORTH, 100, true).getFluid());
    }

    @Test
    void meltsEachSlotAtItsOwnTemperatureWhileThereIsFuel() {
        tile.fill(UP, new FluidStack(FluidRegistry.LAVA, 1000), true);
        tile.func_70299_a(7, new ItemStack(Items.field_151042_j, 2));
        tile.func_70299_a(8, new ItemStack(Host.TIN_INGOT));
        host.tick(1);
        // getProcessTime and getNeededTemp take a grid position, so 0 refers to the item in slot
        // 7.
        assertEquals(100, tile.getProcessTime(0));
        assertEquals(12000, tile.getNeededTemp(0));
        // By tick 80 the tin in slot 8 has melted into 144 while the iron in slot 7 has given
        // nothing; by tick 240 both iron items make 2 × 144 = 288.
        host.tick(79);
        assertEquals(144, amount(Host.TIN));
        assertNull(tile.func_70301_a(8));
        assertEquals(0, amount(Host.IRON));
        host.tick(160);
        assertEquals(288, amount(Host.IRON));
        assertNull(tile.func_70301_a(7));
        // Fuel falls in 10 mB steps, 13 of them over the 240 ticks: 1000 - 130 = 870.
        assertEquals(1000 - 13 * 10, tile.getLavaTank().getFluidAmount());
    }

    @Test
    void meltsNothingWithoutFuel() {
        tile.func_70299_a(7, new ItemStack(Host.TIN_INGOT));
        host.tick(200);
        assertEquals(0, tile.getProcessTime(0));
        assertEquals(1, tile.func_70301_a(7).field_77994_a);
    }

    @Test
    void aResultThatDoesNotFitWaits() {
        tile.fill(UP, new FluidStack(FluidRegistry.LAVA, 1000), true);
        // Copper fills all but 100 of the 32000 capacity, less room than the 144 one tin ingot
        // yields, so the ingot waits in its slot.
        fill(Host.COPPER, 32000 - 100);
        tile.func_70299_a(7, new ItemStack(Host.TIN_INGOT));
        host.tick(200);
        assertEquals(1, tile.func_70301_a(7).field_77994_a);
        assertEquals(0, amount(Host.TIN));
    }

    @Test
    void mixesAlloysInTheTank() {
        fill(Host.COPPER, 30);
        fill(Host.TIN, 10);
        // 30 copper and 10 tin become 40 bronze within 10 ticks even without fuel, leaving one
        // fluid on the side.
        host.tick(10);
        assertEquals(40, amount(Host.BRONZE));
        assertEquals(0, amount(Host.COPPER));
        assertEquals(1, tile.getTankInfo(NORTH).length);
    }

    void castWith(ItemStack cast, WorkMode mode) {
        // The cast is already in slot 5 when the new mode is first acted on.
        tile.func_70299_a(5, cast);
        tile.setWork(mode);
    }

    @Test
    void castsOnceThenStops() {
        fill(Host.IRON, 288);
        castWith(new ItemStack(Host.INGOT_CAST), WorkMode.SINGLE);
        host.tick(60);
        // One ingot uses 144 of the 288 iron; SINGLE then returns to NONE and the cast stays in
        // slot 5.
        assertEquals(1, tile.func_70301_a(6).field_77994_a);
        assertEquals(144, amount(Host.IRON));
        assertEquals(WorkMode.NONE, tile.getWork());
        assertEquals(1, tile.func_70301_a(5).field_77994_a);
    }

    @Test
    void castsInACycleUntilStopped() {
        fill(Host.IRON, 288);
        castWith(new ItemStack(Host.INGOT_CAST), WorkMode.CYCLE);
        host.tick(25);
        assertEquals(1, tile.func_70301_a(6).field_77994_a);
        host.tick(35);
        assertEquals(2, tile.func_70301_a(6).field_77994_a);
        assertEquals(WorkMode.CYCLE, tile.getWork());
    }

    @Test
    void stopsWithoutACastOrARecipe() {
        fill(Host.IRON, 288);
        tile.setWork(WorkMode.CYCLE);
        host.tick(1);
        assertEquals(WorkMode.NONE, tile.getWork());
        // the process first waits out the 30 ticks it set when it found no cast
        castWith(new ItemStack(Items.field_151055_y), WorkMode.CYCLE);
        host.tick(31);
        // The item in slot 5 has no iron casting recipe, so once the wait ends the mode drops to
        // NONE again and nothing is cast.
        assertEquals(WorkMode.NONE, tile.getWork());
        assertNull(tile.func_70301_a(6));
    }

    @Test
    void usesUpConsumedCastsInACycleThenStops() {
        // With two of these casts the cycle makes two copper ingots, empties slot 5, stops, and
        // uses 2 × 144 = 288 copper.
        TConstructRegistry.getBasinCasting().addCastingRecipe(new ItemStack(Host.COPPER_INGOT), new FluidStack(Host.COPPER, 144), new ItemStack(Items.field_151129_at), true);
        fill(Host.COPPER, 1000);
        castWith(new ItemStack(Items.field_151129_at, 2), WorkMode.CYCLE);
        host.tick(600);
        assertEquals(Host.COPPER_INGOT, tile.func_70301_a(6).func_77973_b());
        assertEquals(2, tile.func_70301_a(6).field_77994_a);
        assertNull(tile.func_70301_a(5));
        assertEquals(WorkMode.NONE, tile.getWork());
        assertEquals(1000 - 288, amount(Host.COPPER));
    }

    @Test
    void speedModuleMeltsFasterAndBurnsMoreFuel() {
        tile.fill(UP, new FluidStack(FluidRegistry.LAVA, 1000), true);
        tile.func_70299_a(0, module("speed", 1));
        tile.func_70299_a(7, new ItemStack(Host.TIN_INGOT));
        host.tick(1);
        // One speed module moves the process time after one tick from 100 to 150 and burns 20 mB
        // on that tick, twice the 10 mB step without it.
        assertEquals(150, tile.getProcessTime(0));
        assertEquals(1000 - 20, tile.getLavaTank().getFluidAmount());
    }

    @Test
    void smeltingModuleCastsFaster() {
        tile.func_70299_a(0, module("smelting", 1));
        assertEquals(14, tile.getCastingProcess().getCastTicks());
    }

    @Test
    void liquidTankModuleEnlargesTheTank() {
        tile.func_70299_a(2, module("liquidTank", 3));
        assertEquals(32000 * 16, tile.getMainTank().getCapacity());
    }

    @Test
    void capacityModuleSizesTheGridAndItsRemovalShrinksIt() {
        tile.func_70299_a(1, module("capacity", 4));
        // Size counts the seven fixed slots 0 to 6 plus the grid: 7 + 256 = 263 with four capacity
        // modules, 7 + 32 = 39 with one, 7 + 16 = 23 with none. Each change shows only after a
        // tick, and shrinking loses what sat in slot 262.
        host.tick(1);
        assertEquals(263, tile.func_70302_i_());
        tile.func_70299_a(262, new ItemStack(Host.TIN_INGOT));
        tile.func_70299_a(1, module("capacity", 1));
        host.tick(1);
        assertEquals(39, tile.func_70302_i_());
        assertNull(tile.func_70301_a(262));
        tile.func_70299_a(1, null);
        host.tick(1);
        assertEquals(23, tile.func_70302_i_());
    }

    @Test
    void ejectorPushesTheOutputToTheSideItWasUsedOn() {
        Chest chest = new Chest();
        host.world.func_147455_a(1, 64, 0, chest);
        ItemStack ejector = module("ejector", 1);
        // Using the module on an EAST face stores EAST on the stack; in slot 4 it then moves all 3
        // items from slot 6 into the Chest at 1, 64, 0, the block east of the machine.
        ejector.func_77973_b().func_77648_a(ejector, host.player, host.world, 5, 5, 5, ForgeDirection.EAST.ordinal(), 0, 0, 0);
        assertEquals(ForgeDirection.EAST, ModuleType.getDirection(ejector));
        tile.func_70299_a(4, ejector);
        tile.func_70299_a(6, new ItemStack(Items.field_151042_j, 3));
        host.tick(1);
        assertNull(tile.func_70301_a(6));
        assertEquals(3, chest.stack.field_77994_a);
    }

    static class Chest extends TileEntity implements IInventory {
        ItemStack stack;

        public int func_70302_i_() { return 1; }

        public ItemStack func_70301_a(int slot) { return stack; }

        public ItemStack func_70298_a(int slot, int count) { return null; }

        public void func_70299_a(int slot, ItemStack in) { stack = in; }
    }

    @Test
    void hoppersInsertMeltablesIntoTheGridAndTakeFromTheOutput() {
        // Side 0 lists the 16 grid slots from 7 and then slot 6, 17 in all. func_102007_a takes
        // the tin ingot in slot 7 but not the other item, and nothing in slot 6; func_102008_b on
        // slot 6 is false while empty and true once it holds an item.
        int[] slots = tile.func_94128_d(0);
        assertEquals(7, slots[0]);
        assertEquals(6, slots[slots.length - 1]);
        assertEquals(17, slots.length);
        assertTrue(tile.func_102007_a(7, new ItemStack(Host.TIN_INGOT), 1));
        assertFalse(tile.func_102007_a(7, new ItemStack(Items.field_151055_y), 1));
        assertFalse(tile.func_102007_a(6, new ItemStack(Host.TIN_INGOT), 1));
        assertFalse(tile.func_102008_b(6, null, 0));
        tile.func_70299_a(6, new ItemStack(Items.field_151042_j));
        assertTrue(tile.func_102008_b(6, null, 0));
    }

    @Test
    void savesAndLoadsItsWholeState() {
        tile.func_70299_a(1, module("capacity", 1));
        host.tick(1);
        tile.func_70299_a(30, new ItemStack(Host.TIN_INGOT, 5));
        tile.fill(UP, new FluidStack(FluidRegistry.LAVA, 700), true);
        fill(Host.IRON, 288);
        castWith(new ItemStack(Host.INGOT_CAST), WorkMode.CYCLE);
        host.tick(2);
        // After two ticks of CYCLE the 288 iron is split into 144 left as base and 144 in the
        // casting process; the tag restores both, plus the 39-slot size, slot 30, the fuel, the
        // mode and rotation 2.
        NBTTagCompound tag = new NBTTagCompound();
        tile.func_145841_b(tag);
        GravitinkerTile loaded = new GravitinkerTile();
        loaded.func_145839_a(tag);
        assertEquals(39, loaded.func_70302_i_());
        assertEquals(5, loaded.func_70301_a(30).field_77994_a);
        assertEquals(tile.getLavaTank().getFluidAmount(), loaded.getLavaTank().getFluidAmount());
        assertEquals(144, loaded.getMainTank().getBaseFluid().amount);
        assertEquals(WorkMode.CYCLE, loaded.getWork());
        assertEquals(144, loaded.getCastingProcess().getAmount());
        assertEquals(2, loaded.getRotation());
    }

    @Test
    void syncsItsStateToTheClientsTile() {
        fill(Host.IRON, 300);
        tile.setWork(WorkMode.CYCLE);
        GravitinkerTile client = (GravitinkerTile) host.clientTile(0, 64, 0);
        // The client tile stays empty through tick 19 and gets the 300 iron and rotation 2 on tick
        // 20; after the drain, another 20 ticks clear its base fluid.
        host.tick(19);
        assertNull(client.getMainTank().getBaseFluid());
        host.tick(1);
        assertEquals(300, client.getMainTank().getBaseFluid().amount);
        assertEquals(2, client.getRotation());
        tile.drain(NORTH, 300, true);
        host.tick(20);
        assertNull(client.getMainTank().getBaseFluid());
    }
}
