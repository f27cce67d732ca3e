// Stand-in for Tinkers' Construct's Pattern: each damage value costs a material value.
package tconstruct.tools.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import tconstruct.library.util.IPattern;

public class Pattern extends Item implements IPattern {
    private final int[] costs;

    public Pattern(int... costs) {
        this.costs = costs;
    }

    @Override
    public int getPatternCost(ItemStack pattern) {
        int damage = pattern.func_77960_j();
        return damage >= 0 && damage < costs.length ? costs[damage] : 0;
    }
}
