/*
 * Forge mod entry point, declared to load after Tinkers' Construct. Each lifecycle phase passes
 * its event straight to the proxy that SidedProxy fills with the client or server class for the
 * running side.
 */
package com.elvelix.gravitinker;

import com.elvelix.gravitinker.proxy.CommonProxy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = GravitinkerMod.MOD_ID,
        version = GravitinkerMod.VERSION,
        dependencies = "required-after:TConstruct",
        name = "GravityExpansion: Tinkers' Construct")
public class GravitinkerMod {

    /**
     * Also the resource domain of the NEI background texture.
     */
    public static final String MOD_ID = "gravitinker";
    public static final String VERSION = "1.0";

    @Mod.Instance
    public static GravitinkerMod instance;

    /**
     * Filled by Forge before preInit, so every handler below may call the proxy.
     */
    @SidedProxy(clientSide = "com.elvelix.gravitinker.proxy.ClientProxy", serverSide = "com.elvelix.gravitinker.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
