/*
 * Builds the tinker's inventory screen. It has 256 scrollable input slots for tile indices 7 to
 * 262 in a three-column grid, five module slots (indices 0 to 4), the cast slot 5 and the output
 * slot 6, followed by the player's inventory. Opening the container adds the player to the tile's
 * player set, and closing it removes them again. The GUI side calls scrollSlots and
 * updateSlotVisibility, which move slots that should not be shown to -999 so they fall off the
 * screen.
 */
package com.elvelix.gravitinker;

import brain.gravityexpansion.helper.containers.ContainerBase;
import brain.gravityexpansion.helper.containers.slots.InputSlot;
import brain.gravityexpansion.helper.containers.slots.OutputSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import tconstruct.library.TConstructRegistry;
import tconstruct.library.util.IPattern;

public class TinkerContainer extends ContainerBase<GravitinkerTile> {

    private final GravitinkerTile tile;

    public TinkerContainer(GravitinkerTile tinker, EntityPlayer player) {
        super(tinker);
        this.tile = tinker;
        // The player stays in this set until onContainerClosed removes them.
        this.tile.getPlayers().add(player);
        int x = 0;
        int y = 0;
        // Slots are added in this order, so container indices 0 to 255 are the scrollable inputs,
        // 256 to 260 the modules, 261 the cast and 262 the output. Each step right moves x by 22
        // and each new row moves y by 18, so tile index 10 starts row 1 at (12, 62).
        for (int i = 7; i < 263; i++){
            func_75146_a(new ScrollableInputSlot(tinker, i, 12 + 22 * x, 44 + 18 * y));
            x++;
            if (x >= 3) {
                x = 0;
                y++;
            }
        }
        for (int i = 0; i < 5; i++){
            func_75146_a(new ModuleSlot(tinker, i, 227, 23 + 18 * i));
        }
        // Index 5 is the cast slot that CastingProcess reads to find a recipe, and index 6 is the
        // slot it puts results into.
        func_75146_a(new PatternSlot(tinker, 5, 196, 23));
        func_75146_a(new OutputSlot(tinker, 6, 196, 95));
        addPlayerSlots(player, 102, 120);
    }

    public void scrollSlots(int scroll) {
        for (Object inventorySlot : this.field_75151_b) {
            if (inventorySlot instanceof ScrollableInputSlot) {
                ((ScrollableInputSlot) inventorySlot).applyScroll(scroll);
            }
        }
    }

    public void updateSlotVisibility() {
        for (Object inventorySlot : this.field_75151_b) {
            if (inventorySlot instanceof ScrollableInputSlot) {
                ((ScrollableInputSlot) inventorySlot).hideIfOutOfRange();
            }
        }
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        tile.getPlayers().remove(player);
    }

    public GravitinkerTile getTile() {
        return tile;
    }

    public static class ScrollableInputSlot extends InputSlot {
        GravitinkerTile tile;
        int slotX;
        int slotY;

        public ScrollableInputSlot(GravitinkerTile tinker, int slot, int x, int y) {
            super(tinker, slot, x, y);
            this.tile = tinker;
            this.slotX = x;
            this.slotY = y;
        }

        public void hideIfOutOfRange() {
            // The tile may report fewer slots than the 263 this container builds, so any slot at
            // or past that size is parked off screen.
            if (this.getSlotIndex() >= tile.func_70302_i_()) {
                field_75223_e = -999;
                field_75221_f = -999;
            }
        }

        /**
         * The scroll value counts slots, not rows, and the visible window holds 24 slots (8 rows
         * of 3). For example, scroll 6 hides relative slots 0 to 5 and those from 30 up. Relative
         * slot 6 then moves up by 18 * 2 = 36, from y 80 to y 44.
         */
        public void applyScroll(int scroll) {
            int relativeIndex = this.getSlotIndex() - 7;
            if (relativeIndex < scroll) {
                field_75223_e = -999;
                field_75221_f = -999;
            } else if (relativeIndex - scroll >= 24) {
                field_75223_e = -999;
                field_75221_f = -999;
            } else {
                this.field_75223_e = slotX;
                this.field_75221_f = slotY - 18 * (scroll / 3);
            }
        }
    }

    private static class PatternSlot extends Slot {
        public PatternSlot(IInventory inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            if (stack == null) return false;
            // Accepts any IPattern, or any stack that matches the cast of a registered basin
            // casting recipe; a null stack is refused first.
            return stack.func_77973_b() instanceof IPattern ||
                    TConstructRegistry.getBasinCasting().getCastingRecipes().stream().anyMatch(castingRecipe -> castingRecipe.cast != null && stack.func_77969_a(castingRecipe.cast));
        }

        @Override
        public int func_75219_a() {
            return 64;
        }
    }

    private static class ModuleSlot extends Slot {
        public ModuleSlot(IInventory inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            return stack != null && stack.func_77973_b() instanceof GravitinkerModule;
        }

        @Override
        public int func_75219_a() {
            // Each module slot holds at most 4 items.
            return 4;
        }
    }
}
