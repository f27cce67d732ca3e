/*
 * Runs the mod's startup across three Forge lifecycle phases. In preInit it constructs the module,
 * item and block objects and keeps a stack of the new block in the shared static field, and it
 * hooks up the tweaker integration only when modtweaker2 is loaded. In init it registers the
 * network messages, and in postInit it registers the GUI handler against the mod instance.
 */
package com.elvelix.gravitinker.proxy;

import com.elvelix.gravitinker.TinkerBlock;
import com.elvelix.gravitinker.SpeedItem;
import com.elvelix.gravitinker.TinkerNetwork;
import com.elvelix.gravitinker.GuiHandler;
import com.elvelix.gravitinker.SmeltingItem;
import com.elvelix.gravitinker.LiquidTankItem;
import com.elvelix.gravitinker.CapacityModule;
import com.elvelix.gravitinker.EjectorModule;
import com.elvelix.gravitinker.GravitinkerMod;
import com.elvelix.gravitinker.tweaker.TweakerCore;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.item.ItemStack;

public class CommonProxy {

    /**
     * Stays null until preInit runs and is set once there.
     */
    public static ItemStack stack;

    public void preInit(FMLPreInitializationEvent event){
        new EjectorModule();
        new SmeltingItem();
        new LiquidTankItem();
        new CapacityModule();
        new SpeedItem();
        stack = new ItemStack(new TinkerBlock());

        // TweakerCore.register is reached only when Forge reports modtweaker2 as loaded.
        if(Loader.isModLoaded("modtweaker2"))
            TweakerCore.register();
    }

    public void init(FMLInitializationEvent event){
        TinkerNetwork.registerMessages();
    }

    public void postInit(FMLPostInitializationEvent event){
        NetworkRegistry.INSTANCE.registerGuiHandler( GravitinkerMod.instance , new GuiHandler());
    }
}
