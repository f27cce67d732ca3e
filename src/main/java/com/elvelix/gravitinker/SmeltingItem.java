/*
 * An item module of type SMELTLING whose stack size sets the divisor that the tile's applySmelting
 * uses. It registers itself and joins a creative tab when constructed. Its tooltip is built from a
 * translated string split at semicolons.
 */
package com.elvelix.gravitinker;

import brain.gravityexpansion.GravityTab;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class SmeltingItem extends Item implements GravitinkerModule {

    public SmeltingItem() {
        this.func_77656_e(0);
        this.func_77625_d(4);
        this.func_77655_b("gravitinker.smelting");
        this.func_111206_d("gravitinker:smelting");

        GameRegistry.registerItem(this, "gravitinker.smelting");
        this.func_77637_a(GravityTab.instance);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        list.add("");
        String[] str = StatCollector.func_74838_a("module.smelting.tooltip").split(";");
        for(String s : str) {
            // skip empty parts and the untranslated key itself
            if(s.isEmpty() || s.equals("module.smelting.tooltip")) {
                continue;
            }
            list.add(s);
        }
    }

    /**
     * Sizes 1 to 4 give 1.5, 2, 3 and 4, and other sizes give 1, which leaves the value unchanged;
     * e.g. at size 3, applySmelting turns 900 into 300.
     */
    @Override
    public double getSmeltMultiplier(int stackSize) {
        switch(stackSize) {
            case 1: return 1.5D;
            case 2: return 2.0D;
            case 3: return 3.0D;
            case 4: return 4.0D;
        }
        return 1;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.SMELTLING;
    }
}
