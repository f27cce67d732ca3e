// Stand-in for Tinkers' Construct's PatternBuilder: part-builder materials (item keys with their
// value) and material sets; getToolPart cuts a part, with a leftover shard, from enough material.
package tconstruct.library.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import tconstruct.library.TConstructRegistry;
import tconstruct.library.util.IPattern;

public class PatternBuilder {
    public static final PatternBuilder instance = new PatternBuilder();

    public final List<ItemKey> materials = new ArrayList<>();
    public final HashMap<String, MaterialSet> materialSets = new HashMap<>();

    public void registerMaterialSet(String key, ItemStack shard, int materialID) {
        materialSets.put(key, new MaterialSet(shard, materialID));
    }

    public void registerMaterial(ItemStack material, int value, String key) {
        materials.add(new ItemKey(key, material.func_77973_b(), material.func_77960_j(), value));
    }

    public ItemKey getItemKey(ItemStack stack) {
        return materials.stream().filter(k -> k.item == stack.func_77973_b()
                && (k.damage == Short.MAX_VALUE || k.damage == stack.func_77960_j())).findFirst().orElse(null);
    }

    /**
     * otherPattern is never read in this stub, which cuts one part only; Tinkers' Construct can
     * also cut a second part from it.
     */
    public ItemStack[] getToolPart(ItemStack material, ItemStack pattern, ItemStack otherPattern) {
        ItemKey key = getItemKey(material);
        int cost = ((IPattern) pattern.func_77973_b()).getPatternCost(pattern);
        if(key == null || cost <= 0 || material.field_77994_a * key.value < cost) {
            return null;
        }
        MaterialSet set = materialSets.get(key.key);
        ItemStack part = TConstructRegistry.getPartMapping(pattern.func_77973_b(), pattern.func_77960_j(), set.materialID);
        if(part == null) {
            return null;
        }
        int left = (cost + key.value - 1) / key.value * key.value - cost;
        ItemStack shard = left > 0 && set.shard != null ? new ItemStack(set.shard.func_77973_b(), left, set.shard.func_77960_j()) : null;
        return new ItemStack[] {part, shard};
    }

    public static class ItemKey {
        public final String key;
        public final Item item;
        public final int damage;
        public final int value;

        public ItemKey(String key, Item item, int damage, int value) {
            this.key = key;
            this.item = item;
            this.damage = damage;
            this.value = value;
        }
    }

    public static class MaterialSet {
        public final ItemStack shard;
        public final int materialID;

        public MaterialSet(ItemStack shard, int materialID) {
            this.shard = shard;
            this.materialID = materialID;
        }
    }
}
