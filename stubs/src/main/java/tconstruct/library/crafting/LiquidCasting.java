// Stand-in for Tinkers' Construct's LiquidCasting: casting recipes, found by fluid and cast.
package tconstruct.library.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class LiquidCasting {
    private final List<CastingRecipe> recipes = new ArrayList<>();

    public void addCastingRecipe(ItemStack output, FluidStack metal, ItemStack cast, boolean consumeCast) {
        recipes.add(new CastingRecipe(output, metal, cast, consumeCast));
    }

    public CastingRecipe getCastingRecipe(FluidStack metal, ItemStack cast) {
        return recipes.stream().filter(r -> r.castingMetal.isFluidEqual(metal)
                && (r.cast == null ? cast == null : r.cast.func_77969_a(cast))).findFirst().orElse(null);
    }

    public List<CastingRecipe> getCastingRecipes() {
        return recipes;
    }
}
