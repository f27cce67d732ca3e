// Stand-in for NEI's API: the registered recipe and usage handlers; getRecipes and getUsages answer
// what NEI shows when a player presses R or U on a stack, each from a new handler of every class.
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.recipe.TemplateRecipeHandler;

import net.minecraft.item.ItemStack;

public class API {
    public static final List<TemplateRecipeHandler> recipeHandlers = new ArrayList<>();
    public static final List<TemplateRecipeHandler> usageHandlers = new ArrayList<>();

    public static void registerRecipeHandler(TemplateRecipeHandler handler) {
        recipeHandlers.add(handler);
    }

    public static void registerUsageHandler(TemplateRecipeHandler handler) {
        usageHandlers.add(handler);
    }

    public static List<TemplateRecipeHandler.CachedRecipe> getRecipes(ItemStack stack) {
        List<TemplateRecipeHandler.CachedRecipe> found = new ArrayList<>();
        for(TemplateRecipeHandler handler : recipeHandlers) {
            TemplateRecipeHandler fresh = handler.newInstance();
            fresh.loadCraftingRecipes("item", stack);
            found.addAll(fresh.arecipes);
        }
        return found;
    }

    public static List<TemplateRecipeHandler.CachedRecipe> getUsages(ItemStack stack) {
        List<TemplateRecipeHandler.CachedRecipe> found = new ArrayList<>();
        for(TemplateRecipeHandler handler : usageHandlers) {
            TemplateRecipeHandler fresh = handler.newInstance();
            fresh.loadUsageRecipes(stack.func_77946_l());
            found.addAll(fresh.arecipes);
        }
        return found;
    }
}
