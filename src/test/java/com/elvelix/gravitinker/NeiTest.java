/*
 * Loads the mod with modtweaker2, empties NEI's recipe and usage handler lists and lets NeiConfig
 * register its handlers, so the counts come only from those. Tests then ask NEI about Tinkers'
 * Construct tools, parts, patterns and materials and check the forge recipes from
 * ToolRecipeHandler and the part builder recipes from DetailRecipeHandler.
 */
package com.elvelix.gravitinker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler.CachedRecipe;

import host.Host;

import java.util.List;

import minetweaker.MineTweakerAPI;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tconstruct.library.crafting.ToolBuilder;
import tconstruct.library.crafting.ToolRecipe;
import tconstruct.tools.TinkerTools;

class NeiTest {
    @BeforeAll
    static void load() throws Exception {
        Host.loadMod(false, "modtweaker2");
        API.recipeHandlers.clear();
        API.usageHandlers.clear();
        new NeiConfig().loadConfig();
    }

    static ItemStack stack(Item item, int damage) {
        return new ItemStack(item, 1, damage);
    }

    /**
     * Returns an ingredient's first alternative; for a cycling ingredient that depends on the
     * handler's cycleticks.
     */
    static ItemStack shown(CachedRecipe recipe, int index) {
        return recipe.getIngredients().get(index).items[0];
    }

    @Test
    void toolForgeRecipeListsTheToolsParts() {
        List<CachedRecipe> recipes = API.getRecipes(stack(TinkerTools.pickaxe, 0));
        // A plain pickaxe gives one recipe: two head choices in input 0, a binding in input 2,
        // null at input 3, and five shown ingredients.
        assertEquals(1, recipes.size());
        ToolRecipeHandler.ToolRecipe recipe = (ToolRecipeHandler.ToolRecipe) recipes.get(0);
        assertEquals(2, recipe.inputs.get(0).size());
        assertEquals(TinkerTools.binding, recipe.inputs.get(2).get(0).func_77973_b());
        assertNull(recipe.inputs.get(3));
        assertEquals(5, recipe.getIngredients().size());

        ItemStack built = ToolBuilder.instance.buildTool(stack(TinkerTools.pickaxeHead, 1), stack(TinkerTools.toolRod, 0), stack(TinkerTools.binding, 1), null, "");
        // For a pickaxe built from a head of damage 1, a rod of 0 and a binding of 1, the recipe
        // narrows inputs 0 and 1 to those parts alone, read back as 1 and 0.
        recipe = (ToolRecipeHandler.ToolRecipe) API.getRecipes(built).get(0);
        assertEquals(List.of(1), recipe.inputs.get(0).stream().map(ItemStack::func_77960_j).toList());
        assertEquals(List.of(0), recipe.inputs.get(1).stream().map(ItemStack::func_77960_j).toList());
    }

    @Test
    void partUsesListTheToolsBuiltFromIt() {
        List<CachedRecipe> recipes = API.getUsages(stack(TinkerTools.swordBlade, 1));
        // The blade of damage 1 has four tools as usages; in the first, the second output's
        // InfiTool tag has RenderHead 1, matching the blade.
        assertEquals(4, recipes.size());
        ToolRecipeHandler.ToolRecipe broadsword = (ToolRecipeHandler.ToolRecipe) recipes.get(0);
        assertEquals(2, broadsword.outputs.size());
        assertEquals(1, broadsword.outputs.get(1).func_77978_p().func_74775_l("InfiTool").func_74762_e("RenderHead"));
    }

    @Test
    void toolWithoutAComboIsHidden() {
        // combos is shared static state; removing the shovel's entry hides its forge recipe while
        // the shovel head keeps one usage, and finally puts it back for the other tests.
        ToolRecipe shovel = ToolBuilder.instance.recipeList.get("shovel");
        ToolBuilder.instance.combos.remove(shovel);
        try {
            assertTrue(API.getRecipes(stack(TinkerTools.shovel, 0)).isEmpty());
            assertEquals(1, API.getUsages(stack(TinkerTools.shovelHead, 0)).size());
        } finally {
            ToolBuilder.instance.combos.add(shovel);
        }
    }

    @Test
    void partBuilderRecipesOfAPartAndAShard() {
        List<CachedRecipe> recipes = API.getRecipes(stack(TinkerTools.pickaxeHead, 0));
        assertEquals(1, recipes.size());
        assertEquals(Item.func_150898_a(Blocks.field_150344_f), shown(recipes.get(0), 0).func_77973_b());
        assertEquals(stack(TinkerTools.pickaxeHead, 0).toString(), shown(recipes.get(0), 2).toString());

        DetailRecipeHandler handler = new DetailRecipeHandler();
        // DetailRecipeHandler is queried directly for the shard, so only its own recipes land in
        // arecipes; the shard shows at both positions 2 and 3.
        handler.loadCraftingRecipes(stack(TinkerTools.toolShard, 1));
        List<PositionedStack> shown = handler.arecipes.get(0).getIngredients();
        assertEquals(Items.field_151042_j, shown.get(0).items[0].func_77973_b());
        assertEquals(stack(TinkerTools.toolShard, 1).toString(), shown.get(2).items[0].toString());
        assertEquals(stack(TinkerTools.toolShard, 1).toString(), shown.get(3).items[0].toString());
    }

    @Test
    void woodenPatternUsesShowEachMaterial() {
        assertEquals(1, API.getUsages(stack(TinkerTools.woodPattern, 2)).size());
        DetailRecipeHandler handler = new DetailRecipeHandler();
        handler.loadUsageRecipes(stack(TinkerTools.woodPattern, 2));
        // cycleticks picks which alternative shown reads: at 30 the first material with a head of
        // damage 1, at 60 another material.
        handler.cycleticks = 30;
        CachedRecipe recipe = handler.arecipes.get(0);
        assertEquals(Items.field_151042_j, shown(recipe, 0).func_77973_b());
        assertEquals(stack(TinkerTools.pickaxeHead, 1).toString(), shown(recipe, 2).toString());
        handler.cycleticks = 60;
        assertEquals(Item.func_150898_a(Blocks.field_150344_f), shown(recipe, 0).func_77973_b());
    }

    @Test
    void materialUsesShowEachPatternItCuts() {
        List<CachedRecipe> recipes = API.getUsages(new ItemStack(Items.field_151042_j));
        // The material has 14 usages; the second shows a pattern of damage 1, a rod at 2 and a
        // shard at 3.
        assertEquals(14, recipes.size());
        assertEquals(1, shown(recipes.get(1), 1).func_77960_j());
        assertEquals(stack(TinkerTools.toolRod, 1).toString(), shown(recipes.get(1), 2).toString());
        assertEquals(stack(TinkerTools.toolShard, 1).toString(), shown(recipes.get(1), 3).toString());
    }

    @Test
    void removeCraftItemsHidesTheToolsForgeRecipeUntilUndone() throws Exception {
        // The MineTweaker script removes the pickaxe from recipeList and from NeiConfig.hasCombo,
        // so NEI lists no forge recipe; reload restores the entry and the single recipe.
        MineTweakerAPI.run("removeCraftItems(<TConstruct:pickaxe>)");
        assertFalse(ToolBuilder.instance.recipeList.containsKey("pickaxe"));
        assertFalse(NeiConfig.hasCombo(TinkerTools.pickaxe));
        assertTrue(API.getRecipes(stack(TinkerTools.pickaxe, 0)).isEmpty());
        MineTweakerAPI.reload();
        assertTrue(ToolBuilder.instance.recipeList.containsKey("pickaxe"));
        assertEquals(1, API.getRecipes(stack(TinkerTools.pickaxe, 0)).size());
    }
}
