// Stand-in for NEI's TemplateRecipeHandler and its CachedRecipe (nothing is drawn here).
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.PositionedStack;

import net.minecraft.item.ItemStack;

public abstract class TemplateRecipeHandler {
    public final ArrayList<CachedRecipe> arecipes = new ArrayList<>();
    public int cycleticks;

    public abstract class CachedRecipe {
        public abstract PositionedStack getResult();

        public List<PositionedStack> getIngredients() {
            return new ArrayList<>();
        }
    }

    public TemplateRecipeHandler newInstance() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch(ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public abstract String getRecipeName();

    public abstract String getGuiTexture();

    public int recipiesPerPage() {
        return 2;
    }

    public void drawBackground(int recipe) {}

    /**
     * Empty in this stub. In NEI, this method passes the stack of an "item" lookup on to
     * loadCraftingRecipes(ItemStack), so here API.getRecipes finds recipes only through subclasses
     * that override it.
     */
    public void loadCraftingRecipes(String outputId, Object... results) {}

    public void loadCraftingRecipes(ItemStack result) {}

    public void loadUsageRecipes(ItemStack ingredient) {}
}
