package com.elvelix.gravitinker.proxy;

import com.elvelix.gravitinker._13_10_2024__14_34_08.c;
import com.elvelix.gravitinker._13_10_2024__14_34_08.d;
import com.elvelix.gravitinker._13_10_2024__14_34_08.f;
import com.elvelix.gravitinker._13_10_2024__14_34_08.h;
import com.elvelix.gravitinker._13_10_2024__14_34_08.i;
import com.elvelix.gravitinker._13_10_2024__14_34_08.k;
import com.elvelix.gravitinker._13_10_2024__14_34_08.m;
import com.elvelix.gravitinker._13_10_2024__14_34_08.u43c;
import com.elvelix.gravitinker._13_10_2024__14_34_08.v;
import com.elvelix.gravitinker.tweaker.TweakerCore;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.item.ItemStack;

public class CommonProxy {

    /**
     * Set once in preInit; stays null until preInit has run.
     */
    public static ItemStack stack;

    public void preInit(FMLPreInitializationEvent event){
        new u43c();
        new i();
        new k();
        new m();
        new d();
        stack = new ItemStack(new c());

        // TweakerCore uses ModTweaker types, so it is only touched when modtweaker2 is loaded;
        // without that mod, loading the class would fail.
        if(Loader.isModLoaded("modtweaker2"))
            TweakerCore.register();
    }

    public void init(FMLInitializationEvent event){
        f.else_throws();
    }

    public void postInit(FMLPostInitializationEvent event){
        NetworkRegistry.INSTANCE.registerGuiHandler( v.нy_u , new h());
    }
}
