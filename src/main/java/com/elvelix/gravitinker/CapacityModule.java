/*
 * Defines an inventory item that serves as a gravitinker module of the CAPACITY type. The
 * constructor configures the item and registers it with GameRegistry under "gravitinker.capacity".
 * It also places the item in GravityTab. The tooltip adds localized lines, and getStackLimit maps
 * a count to a limit.
 */
package com.elvelix.gravitinker;

import brain.gravityexpansion.GravityTab;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class CapacityModule extends Item implements GravitinkerModule {
    public CapacityModule() {
        this.func_77656_e(0);
        this.func_77625_d(4);
        this.func_77655_b("gravitinker.capacity");
        this.func_111206_d("gravitinker:capacity");
        GameRegistry.registerItem(this, "gravitinker.capacity");
        this.func_77637_a(GravityTab.instance);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        list.add("");
        // The translation is split on ';' into separate lines. Empty pieces are skipped, as is a
        // piece equal to the key itself, which shows the text is untranslated.
        for (String s : StatCollector.func_74838_a("module.capacity.tooltip").split(";")) {
            if (!s.isEmpty() && !s.equals("module.capacity.tooltip")) {
                list.add(s);
            }
        }
    }

    @Override
    public int getStackLimit(int stackSize) {
        // Each step doubles the limit: 1 gives 2 and 4 gives 16. Any other value, including 0 or
        // 5, gives 1.
        return switch (stackSize) {
            case 1 -> 2;
            case 2 -> 4;
            case 3 -> 8;
            case 4 -> 16;
            default -> 1;
        };
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.CAPACITY;
    }
}
