/*
 * Registers with NEI the part and tool handlers, each as a separate recipe-handler instance and
 * usage-handler instance. hasCombo reports whether the tool builder holds any combination whose
 * type is the given tool.
 */
package com.elvelix.gravitinker;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import tconstruct.library.crafting.ToolBuilder;
import tconstruct.library.tools.ToolCore;

public class NeiConfig implements IConfigureNEI {
    public void loadConfig() {
        API.registerRecipeHandler(new DetailRecipeHandler());
        API.registerUsageHandler(new DetailRecipeHandler());
        API.registerRecipeHandler(new ToolRecipeHandler());
        API.registerUsageHandler(new ToolRecipeHandler());
    }

    public String getName() {
        return "metaneitinker";
    }

    public String getVersion() {
        return "v1";
    }

    public static boolean hasCombo(ToolCore core) {
        // Compares by identity, so only that exact tool object counts.
        return ToolBuilder.instance.combos.stream().anyMatch((e) -> e.getType() == core);
    }
}
