/*
 * Supplies NEI with recipes showing how the wooden pattern shapes materials into tool parts. A
 * part lookup reads the part's material ID, tries every pattern index whose registered part for
 * that material equals the part, and builds a PartRecipe that cycles through every item of that
 * material. A usage lookup on the wooden pattern builds one PartRecipe listing every material it
 * can shape. A usage lookup on any other item builds one UsageRecipe per pattern index that yields
 * output. Both recipe kinds share the background texture and show the inputs, the pattern, up to
 * two outputs and the tool station.
 */
package com.elvelix.gravitinker;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import tconstruct.library.TConstructRegistry;
import tconstruct.library.crafting.PatternBuilder;
import tconstruct.library.tools.DynamicToolPart;
import tconstruct.library.util.IPattern;
import tconstruct.tools.TinkerTools;
import tconstruct.tools.items.Pattern;
import tconstruct.tools.items.ToolShard;

public class DetailRecipeHandler extends TemplateRecipeHandler {

    /**
     * Only the array's length is read: indexes 0 to 25 are used as the wooden pattern's damage
     * values, so the count of entries sets how many patterns are tried.
     */
    private static final String[] PART_NAMES = new String[] {
            "ingot","rod","pickaxe","shovel","axe","swordblade","largeguard",
            "mediumguard","crossbar",
            "binding",
            "frypan","sign", "knifeblade",
            "chisel",
            "largerod", "toughbinding",
            "largeplate", "broadaxe", "scythe",
            "excavator", "largeblade",
            "hammerhead", "fullguard",
            "bowstring", "fletching", "arrowhead"
    };

    /**
     * Drawn at the panel origin, 166 by 80, under each of this handler's recipes.
     */
    private static ResourceLocation texture = new ResourceLocation(GravitinkerMod.MOD_ID, "nei/woodenpart.png");

    @Override
    public String getRecipeName() {
        return "Конструктор деталей";
    }

    @Override
    public String getGuiTexture() {
        return "unknown";
    }

    public int recipiesPerPage() {
        return 4;
    }

    @Override
    public void drawBackground(int recipe) {
        super.drawBackground(recipe);
        // arecipes holds the recipes added by the load methods; the type check limits the extra
        // background to this handler's two recipe classes.
        CachedRecipe pre = (CachedRecipe) this.arecipes.get(recipe);

        if(pre instanceof UsageRecipe || pre instanceof PartRecipe) {
            GuiDraw.changeTexture(texture);
            GuiDraw.drawTexturedModalRect(0,0,0,0,166, 80);
        }
    }

    /**
     * Only an ItemStack passed as the first result is looked up; any other request adds no
     * recipes.
     */
    public void loadCraftingRecipes(String outputId, Object... results) {
        if (results.length > 0 && results[0] instanceof ItemStack)
            loadCraftingRecipes((ItemStack) results[0]);
        else
            return;
    }

    public void loadCraftingRecipes(ItemStack result) {
        if (result == null) return;
        // -1 means no material: only dynamic tool parts and tool shards report a material ID here,
        // so any other item ends the lookup.
        int mat_id = -1;
        if(result.func_77973_b() instanceof DynamicToolPart) {
            DynamicToolPart part = ((DynamicToolPart)result.func_77973_b());
            mat_id = part.getMaterialID(result);
        } else if(result.func_77973_b() instanceof ToolShard) {
            ToolShard part = ((ToolShard)result.func_77973_b());
            mat_id = part.getMaterialID(result);
        }
        if(mat_id == -1) return;
        // For each pattern index, the part registered for (wooden pattern, index, material) is
        // compared with the requested stack by both ItemStack equality checks, so one part may
        // match several indexes and get one recipe each.
        for(int i = 0; i<PART_NAMES.length; i++) {
            ItemStack drop = TConstructRegistry.getPartMapping(TinkerTools.woodPattern, i, mat_id);
            if(drop != null && ItemStack.func_77989_b(drop, result) &&
                    ItemStack.func_77970_a(drop, result)) {
                List<ItemStack> in = getPartStacks(mat_id, i);
                List<ItemStack> out1 = new ArrayList<>();
                List<ItemStack> out2 = new ArrayList<>();
                // The lambda can only capture an effectively final local, so the loop index is
                // copied.
                int finalI = i;
                in.forEach((e) -> {
                    // scaleByCost divides with integers and can give 0, e.g. cost 2 over value 4,
                    // so the size is raised to 1 before asking for a part.
                    if(e.field_77994_a == 0) e.field_77994_a = 1;
                    ItemStack[] stacks = PatternBuilder.instance.getToolPart(e, new ItemStack(TinkerTools.woodPattern, 1, finalI),null);
                    // Null placeholders keep out1 and out2 index-aligned with in; PartRecipe skips
                    // null outputs when drawing.
                    if (stacks == null) {
                        out1.add(null);
                        out2.add(null);
                    } else {
                        out1.add(stacks[0]);
                        out2.add(stacks[1]);
                    }
                });
                arecipes.add(new PartRecipe(out1, out2, new ItemStack(TinkerTools.woodPattern, 1, i), in));
            }
        }
    }

    /**
     * Collects one stack per distinct item and damage registered under the material-set key whose
     * ID is mat_id, sized first by the registry value. A material set with that ID must exist, or
     * get() throws.
     */
    private List<ItemStack> getPartStacks(int mat_id, int dmg_pattern) {
        List<ItemStack> res = new ArrayList<>();
        String key = PatternBuilder.instance.materialSets.entrySet().stream().filter((e) -> e.getValue().materialID == mat_id).findFirst().get().getKey();

        PatternBuilder.instance.materials.forEach((itemkey) -> {
            if(!itemkey.key.equals(key)) return;
            // Short.MAX_VALUE is treated as any damage and shown as damage 0.
            int dmg = itemkey.damage == Short.MAX_VALUE ? 0 : itemkey.damage;
            ItemStack in = new ItemStack(itemkey.item, itemkey.value, dmg);
            if(!containsStack(in, res))
                res.add(in);
        });

        scaleByCost(res, dmg_pattern);

        return res;
    }

    private void scaleByCost(List<ItemStack> stacks, int dmg_pattern) {
        int cost = ((Pattern) TinkerTools.woodPattern).getPatternCost(new ItemStack(TinkerTools.woodPattern, 1, dmg_pattern));

        if(cost==0) return;
        // Each size, holding the registry value, becomes cost divided by it: cost 8 and value 2
        // give 4 items. With cost 0 the sizes keep the registry values.
        stacks.forEach((e) -> e.field_77994_a = cost/e.field_77994_a);
    }

    /**
     * Linear search using the same two equality checks as the part lookup.
     */
    private boolean containsStack(ItemStack stack, List<ItemStack> list) {
        for(ItemStack st : list)
            if(ItemStack.func_77989_b(st, stack) && ItemStack.func_77970_a(st, stack)) return true;
        return false;
    }

    public void loadUsageRecipes(ItemStack ingredient) {
        ItemStack pattern = new ItemStack(TinkerTools.woodPattern);
        // Only the wooden pattern itself takes this branch; any other item, patterns included, is
        // treated as a material.
        if (ingredient.func_77973_b() instanceof IPattern && ingredient.func_77973_b() == TinkerTools.woodPattern) {
            List<String> keys = new ArrayList<>();
            List<ItemStack> ins = new ArrayList<>();
            List<ItemStack> out1 = new ArrayList<>();
            List<ItemStack> out2 = new ArrayList<>();
            PatternBuilder.instance.materials.forEach((e) -> {
                // Only the first registry entry per material key is used, so each material appears
                // once.
                if (keys.contains(e.key)) return;
                keys.add(e.key);
                ItemStack in = new ItemStack(e.item, 1, e.damage == Short.MAX_VALUE ? 0 : e.damage);
                int cost = ((IPattern) ingredient.func_77973_b()).getPatternCost(ingredient);
                // Shown quantity is cost over value with a floor of 1: cost 2 and value 4 give 0,
                // shown as 1.
                in.field_77994_a = Math.max(cost / e.value, 1);
                ItemStack[] stacks = PatternBuilder.instance.getToolPart(in, ingredient, null);
                // Materials the pattern cannot shape are skipped before anything is added, keeping
                // the four lists aligned.
                if (stacks == null) return;
                ins.add(in);
                out1.add(stacks[0]);
                out2.add(stacks[1]);
            });
            // Every material goes into a single PartRecipe, which cycles through them.
            arecipes.add(new PartRecipe(out1, out2, ingredient, ins));
        } else {
            // The caller's stack itself is set to 64 before being offered to each pattern.
            ingredient.field_77994_a = 64;
            for (int i = 0; i < PART_NAMES.length; i++) {
                // The same pattern stack is reused for every index, so it is copied before being
                // stored in a recipe.
                pattern.func_77964_b(i);
                ItemStack[] stacks = PatternBuilder.instance.getToolPart(ingredient, pattern, null);
                if (stacks == null) continue;
                // A material without a registry key gives no recipe even when a part was produced.
                PatternBuilder.ItemKey key = PatternBuilder.instance.getItemKey(ingredient);
                if (key == null) continue;
                int cost = ((IPattern) pattern.func_77973_b()).getPatternCost(pattern);
                ItemStack clone = ingredient.func_77946_l();
                // Same quantity rule as above: cost over value, at least 1.
                clone.field_77994_a = Math.max(cost / key.value, 1);
                arecipes.add(new UsageRecipe(clone, pattern.func_77946_l(), stacks));
            }
        }
    }

    /**
     * One material with one pattern at fixed positions; getResult gives null, so the outputs are
     * listed among the ingredients.
     */
    public class UsageRecipe extends CachedRecipe {

        private ItemStack ingredient;
        private ItemStack patternStack;
        private ItemStack[] drops;
        public ArrayList<PositionedStack> positionedIngredients;
        private List<ItemStack> toolStationStack;

        public UsageRecipe(ItemStack ing, ItemStack pattern, ItemStack[] drop) {
            ingredient = ing;
            patternStack = pattern;
            drops = drop;
            positionedIngredients = new ArrayList<>();

            // The tool station with damage 1 is shown as where the recipe is made.
            toolStationStack = Collections.singletonList(new ItemStack(TinkerTools.toolStationWood, 1, 1));

            initIngredients();
        }

        public void initIngredients() {
            // blocks are drawn lower than items
            int y = ingredient.func_77973_b() instanceof ItemBlock ? 32 : 14;
            positionedIngredients.add(new PositionedStack(ingredient,19,y));
            positionedIngredients.add(new PositionedStack(patternStack,37,y));
            // A null first output is left out; a second output is shown only when the array has it
            // and it is not null.
            if(drops[0] != null) positionedIngredients.add(new PositionedStack(drops[0], 113, 23));
            if(drops.length>1) if(drops[1] != null) positionedIngredients.add(new PositionedStack(drops[1], 131, 23));
            positionedIngredients.add(new PositionedStack(toolStationStack, 77, 55));
        }

        @Override
        public List<PositionedStack> getIngredients() {
            return positionedIngredients;
        }

        @Override
        public PositionedStack getResult() {
            return null;
        }
    }

    /**
     * outputs1, outputs2 and inputs are parallel lists: entry i of each output list is what inputs
     * entry i makes with the pattern.
     */
    public class PartRecipe extends CachedRecipe {

        private List<ItemStack> outputs1;
        private List<ItemStack> outputs2;
        private ItemStack pattern;
        private List<ItemStack> inputs;
        public ArrayList<PositionedStack> ingredients;
        public List<ItemStack> toolStation;

        public PartRecipe(List<ItemStack> out1, List<ItemStack> out2, ItemStack pattern, List<ItemStack> in) {
            outputs1 = out1;
            outputs2 = out2;
            this.pattern = pattern;
            inputs = in;
            ingredients = new ArrayList<>();

            toolStation = Collections.singletonList(new ItemStack(TinkerTools.toolStationWood, 1, 1));

            initIngredients();
        }

        public void initIngredients() {
            ingredients.add(new PositionedStack(inputs, 23,18));
            ingredients.add(new PositionedStack(pattern,41,18));
        }

        @Override
        public List<PositionedStack> getIngredients() {
            // switches to the next input every 30 ticks
            int secs = cycleticks / 30;

            // Picks the current input from NEI's tick counter: cycleticks 95 gives secs 3, and
            // with two inputs index 1.
            int index = secs % inputs.size();
            ItemStack input = inputs.get(index);
            // Blocks sit at y 32 and items at y 14, matching UsageRecipe.
            int y = input.func_77973_b() instanceof ItemBlock ? 32 : 14;
            List<PositionedStack> list = new ArrayList<>();
            list.add(new PositionedStack(input,19,y));
            list.add(new PositionedStack(pattern,37,y));
            if(outputs1.get(index) != null) list.add(new PositionedStack(outputs1.get(index), 113, 23));
            if(outputs2.get(index) != null) list.add(new PositionedStack(outputs2.get(index), 131, 23));
            list.add(new PositionedStack(toolStation, 77, 55));
            return list;
        }

        @Override
        public PositionedStack getResult() {
            // No single result slot; the outputs are drawn through getIngredients.
            return null;
        }
    }

}
