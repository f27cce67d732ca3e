/*
 * Loads the mod through the test Host and checks what it registered: the machine block and tile
 * under tinker, five module items named gravitinker.<module>, messages 1 and 2 on the gravitinker
 * channel, the GUI handler, and the MineTweaker class only when modtweaker2 is passed to loadMod.
 */
package com.elvelix.gravitinker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvelix.gravitinker.tweaker.TweakerCraft;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import host.Host;

import java.util.List;
import java.util.Map;

import minetweaker.MineTweakerAPI;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void registersTheMachineItsModulesMessagesAndScreen() throws Exception {
        // MineTweakerAPI.classes is static and shared across loads, so both tests clear it first;
        // otherwise a class added by an earlier load would still be listed.
        MineTweakerAPI.classes.clear();
        Host.loadMod(false, "modtweaker2");
        assertInstanceOf(TinkerBlock.class, GameRegistry.blocks.get("tinker"));
        assertEquals(GravitinkerTile.class, GameRegistry.tileEntities.get("tinker"));
        for(String module : List.of("speed", "smelting", "liquidTank", "capacity", "ejector")) {
            assertInstanceOf(GravitinkerModule.class, GameRegistry.items.get("gravitinker." + module));
        }
        assertEquals(Map.of(1, ChangeTypePacket.class, 2, SetBasePacket.class), NetworkRegistry.INSTANCE.channels.get("gravitinker").messages);
        assertInstanceOf(GuiHandler.class, NetworkRegistry.INSTANCE.guiHandlers.get("gravitinker"));
        assertEquals(List.of(TweakerCraft.class), MineTweakerAPI.classes);
    }

    @Test
    void registersNothingWithMineTweakerWithoutModTweaker() throws Exception {
        MineTweakerAPI.classes.clear();
        Host.loadMod(false);
        assertTrue(MineTweakerAPI.classes.isEmpty());
    }
}
