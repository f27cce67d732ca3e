/*
 * Client-side setup: after the common preInit it reserves a new block render id and registers
 * TinkerRenderer, whose getRenderId returns that same stored id.
 */
package com.elvelix.gravitinker.proxy;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends CommonProxy {

    /**
     * The render id of the machine block, taken in preInit.
     */
    public static int renderTileTinker;

    @Override
    public void preInit(FMLPreInitializationEvent event){
        super.preInit(event);
        renderTileTinker = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(new TinkerRenderer());
    }
}
