/*
 * Loads the mod with true passed to loadMod and, before each test, places a machine at 0, 64, 0
 * with 90 as place's last argument. Tests cover facing and block rendering, opening the screen by
 * right click, mode buttons, clicking and hovering on fluid bars, grid scrolling and module
 * tooltips, driving the screen through Host helpers after rightClick opens it.
 */
package com.elvelix.gravitinker;

import static com.elvelix.gravitinker.MachineTest.module;
import static net.minecraftforge.common.util.ForgeDirection.NORTH;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvelix.gravitinker.proxy.ClientProxy;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import host.Host;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tconstruct.tools.TinkerTools;

class ScreenTest {
    Host host;
    GravitinkerTile tile;

    @BeforeAll
    static void load() throws Exception {
        Host.loadMod(true);
    }

    @BeforeEach
    void place() {
        host = new Host();
        tile = (GravitinkerTile) host.place(0, 64, 0, 90);
    }

    @Test
    void facesThePlacerAndRendersThatFacingOnTheClient() {
        // 90 gives rotation 5 and -90 gives 4; the world render puts SLAB_FRONT on face 5 and
        // SLAB_SIDE on face 3, while the inventory render, fixed at rotation 3, puts SLAB_FRONT on
        // face 3.
        assertEquals(5, tile.getRotation());
        assertEquals(4, ((GravitinkerTile) host.place(2, 64, 0, -90)).getRotation());
        host.tick(20);
        // By tick 20 the client world has a render update covering exactly the machine's block.
        assertTrue(host.clientWorld.renderUpdates.contains(List.of(0, 64, 0, 0, 64, 0)));
        RenderBlocks renderer = new RenderBlocks();
        ISimpleBlockRenderingHandler handler = RenderingRegistry.blockHandlers.get(Host.machine().func_149645_b());
        handler.renderWorldBlock(host.clientWorld, 0, 64, 0, Host.machine(), ClientProxy.renderTileTinker, renderer);
        assertEquals(TinkerTools.SLAB_FRONT, renderer.faces[5]);
        assertEquals(TinkerTools.SLAB_SIDE, renderer.faces[3]);
        handler.renderInventoryBlock(Host.machine(), 0, ClientProxy.renderTileTinker, renderer);
        assertEquals(TinkerTools.SLAB_FRONT, renderer.faces[3]);
    }

    @Test
    void rightClickOpensTheScreenAndSyncsTheTile() {
        // A bare-hand right click sets TinkerContainer as the server player's field_71070_bA,
        // opens SmelteryGui on the client and brings the 100 iron to the client tile.
        tile.fill(NORTH, new FluidStack(Host.IRON, 100), true);
        host.rightClick(0, 64, 0, null);
        assertInstanceOf(TinkerContainer.class, host.player.field_71070_bA);
        assertInstanceOf(SmelteryGui.class, host.screen());
        assertEquals(100, ((GravitinkerTile) host.clientTile(0, 64, 0)).getMainTank().getBaseFluid().amount);
    }

    static class LavaCell extends Item implements IFluidContainerItem {
        public FluidStack getFluid(ItemStack container) {
            return new FluidStack(FluidRegistry.LAVA, 1000);
        }
    }

    @Test
    void lavaInHandOpensNoScreen() {
        assertTrue(host.rightClick(0, 64, 0, new ItemStack(Items.field_151129_at)));
        assertTrue(host.rightClick(0, 64, 0, new ItemStack(new LavaCell())));
        assertNull(host.screen());
        assertNull(host.player.field_71070_bA);
    }

    @Test
    void buttonsSetTheModeOnTheServer() {
        tile.fill(NORTH, new FluidStack(Host.IRON, 1000), true);
        tile.func_70299_a(5, new ItemStack(Host.INGOT_CAST));
        host.rightClick(0, 64, 0, null);
        // The buttons labelled 1, Цикл and Стоп set SINGLE, CYCLE and NONE on the server tile.
        host.pressButton("1");
        assertEquals(WorkMode.SINGLE, tile.getWork());
        host.pressButton("Цикл");
        assertEquals(WorkMode.CYCLE, tile.getWork());
        host.tick(20);
        host.draw(0, 0);
        host.pressButton("Стоп");
        assertEquals(WorkMode.NONE, tile.getWork());
    }

    @Test
    void clickOnAFluidMakesItTheBaseAndStopsCasting() {
        tile.fill(NORTH, new FluidStack(Host.IRON, 16000), true);
        tile.fill(NORTH, new FluidStack(Host.COPPER, 8000), true);
        tile.setWork(WorkMode.CYCLE);
        host.rightClick(0, 64, 0, null);
        host.draw(0, 0);
        // the base fills the bar's bottom 26 px (y 190-216), copper the 13 px above it
        host.click(400, 183);
        assertEquals(Host.COPPER, tile.getMainTank().getBaseFluid().getFluid());
        assertEquals(WorkMode.NONE, tile.getWork());
    }

    @Test
    void fuelAndMetalBarsShowTheirFluidUnderTheMouse() {
        tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 16000), true);
        tile.fill(NORTH, new FluidStack(Host.IRON, 8000), true);
        host.rightClick(0, 64, 0, null);
        // the fuel bar spans x 457-469, y 164-216; the iron fills the metal bar's bottom 13 px
        host.draw(460, 200);
        assertEquals(List.of(FluidRegistry.LAVA.getLocalizedName(null), "16000 mB"), host.screen().hoveringText);
        host.draw(400, 210);
        assertEquals(List.of(Host.IRON.getLocalizedName(null), "8000 mB"), host.screen().hoveringText);
    }

    @Test
    void wheelAndKnobScrollAGridOfMoreThan24Slots() {
        host.rightClick(0, 64, 0, null);
        List<?> slots = host.clientPlayer.field_71070_bA.field_75151_b;
        Slot first = (Slot) slots.get(0);
        // With the default 16-slot grid the wheel changes nothing: the first slot keeps
        // field_75223_e 12.
        host.wheel(-120);
        assertEquals(12, first.field_75223_e);

        tile.func_70299_a(0, module("capacity", 2));
        // Two capacity modules in slot 0 enlarge the grid so it scrolls, and the client sees the
        // new layout after the 20-tick sync and a draw.
        host.tick(20);
        host.draw(0, 0);
        // Slots outside the visible rows are parked at -999; one wheel notch down parks the first
        // slot and brings slot 3 to field_75221_f 44, the top row.
        assertEquals(-999, ((Slot) slots.get(64)).field_75223_e);
        host.wheel(-120);
        assertEquals(-999, first.field_75223_e);
        assertEquals(44, ((Slot) slots.get(3)).field_75221_f);

        // the knob now sits 10 px down the track that starts at y 156
        host.draw(375, 170);
        host.mouse(0, true, 0, 375, 170);
        // 44 px down only the fifth row's knob range lies under the cursor, 5 px down only the first's
        host.mouse(-1, false, 0, 375, 200);
        assertEquals(44, ((Slot) slots.get(12)).field_75221_f);
        host.mouse(-1, false, 0, 375, 161);
        assertEquals(44, first.field_75221_f);
        // Dragging far below the track stops at its end, and releasing button 0 there leaves slot
        // 42's row at y 44 with slot 3 parked again.
        host.mouse(-1, false, 0, 375, 400);
        host.mouse(0, false, 0, 375, 400);
        assertEquals(44, ((Slot) slots.get(42)).field_75221_f);
        assertEquals(-999, ((Slot) slots.get(3)).field_75223_e);
    }

    List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, host.player, lines, false);
        return lines;
    }

    @Test
    void moduleTooltipsComeFromTheLanguageFile() {
        // Lines come from the language file: three for speed and for each other module, and for
        // the ejector a first line naming its side, No side chosen until setDirection stores EAST.
        assertEquals(List.of("", "Melts faster and burns more fuel", "1-4 modules: x1.5, x2, x3, x5 speed"), tooltip(module("speed", 1)));
        for(String name : List.of("smelting", "liquidTank", "capacity")) {
            assertEquals(3, tooltip(module(name, 1)).size());
        }
        ItemStack ejector = module("ejector", 1);
        assertEquals(List.of("No side chosen", "", "Pushes the cast items into the inventory on its side", "Use it on a block side to choose the side"), tooltip(ejector));
        ModuleType.setDirection(ForgeDirection.EAST, ejector);
        assertEquals("Side: east", tooltip(ejector).get(0));
    }
}
