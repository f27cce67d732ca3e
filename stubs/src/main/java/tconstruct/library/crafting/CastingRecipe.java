// Stand-in for Tinkers' Construct's CastingRecipe: output, metal, cast and whether the cast is used up.
package tconstruct.library.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class CastingRecipe {
    public final ItemStack output;
    public final FluidStack castingMetal;
    public final ItemStack cast;
    public final boolean consumeCast;

    public CastingRecipe(ItemStack output, FluidStack metal, ItemStack cast, boolean consumeCast) {
        this.output = output;
        this.castingMetal = metal;
        this.cast = cast;
        this.consumeCast = consumeCast;
    }

    public ItemStack getResult() {
        return output.func_77946_l();
    }
}
