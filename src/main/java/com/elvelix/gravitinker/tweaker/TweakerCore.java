/*
 * Registers TweakerCore with ModTweaker2 under "gravitinker"; constructing TweakerCore registers
 * TweakerCraft with MineTweaker.
 */
package com.elvelix.gravitinker.tweaker;

import minetweaker.MineTweakerAPI;

import modtweaker2.utils.TweakerPlugin;

public class TweakerCore {

    public TweakerCore(){
        MineTweakerAPI.registerClass(TweakerCraft.class);
    }

    public static void register(){
        TweakerPlugin.register("gravitinker", TweakerCore.class);
    }
}
