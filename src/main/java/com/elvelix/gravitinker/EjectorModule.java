/*
 * Defines the ejector module item, which slots into the tinker's module slots and stores the side
 * it ejects to on its own stack. Using it on a block side records the side through ModuleType, and
 * the tooltip reads it back. It also lists a localized help text split on semicolons.
 */
package com.elvelix.gravitinker;

import brain.gravityexpansion.GravityTab;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class EjectorModule extends Item implements GravitinkerModule {

    /**
     * Registration happens inside the constructor, so creating a second instance would register
     * the same item name twice.
     */
    public EjectorModule(){
        func_77656_e(0);
        // A stack limit of 4 matches the limit ModuleSlot in TinkerContainer puts on each module
        // slot.
        func_77625_d(4);
        func_77655_b("gravitinker.ejector");
        func_111206_d("gravitinker:ejector");
        GameRegistry.registerItem(this, "gravitinker.ejector");
        func_77637_a(GravityTab.instance);
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.EJECTOR;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Used on a block side, the module takes that side as the one it ejects to.
        ModuleType.setDirectionFromIndex(side, stack);
        return true;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(stack, player, list, advanced);
        ForgeDirection dir = ModuleType.getDirection(stack);
        if (dir == ForgeDirection.UNKNOWN){
            list.add(StatCollector.func_74838_a("module.ejector.not.direction"));
        } else {
            // String.replace swaps every occurrence of "dir" in the translated line for the
            // localized direction name, which is looked up under the key "dir." plus the
            // lower-case enum name.
            list.add(StatCollector.func_74838_a("module.ejector.direction").replace("dir", StatCollector.func_74838_a("dir." + dir.name().toLowerCase())));
        }
        list.add("");
        for (String l : StatCollector.func_74838_a("module.ejector.tooltip").split(";")){
            // When a translation is missing, StatCollector returns the key itself, so that case
            // and empty pieces from doubled semicolons are skipped.
            if (!l.isEmpty() && !l.equals("module.ejector.tooltip")) list.add(l);
        }
    }
}
