/*
 * Gives scripts a method that blocks crafting of a Tinkers' Construct tool. removeCraftItems wraps
 * the stack in a BlockedCraft and applies it through MineTweaker. At construction, BlockedCraft
 * finds the first ToolRecipe in ToolBuilder's combos whose type is the stack's ToolCore. apply
 * removes that recipe from combos and removes the tool name from recipeList, and undo puts both
 * back. Both do nothing when the item is not a ToolCore or no combo matched.
 */
package com.elvelix.gravitinker.tweaker;

import java.util.ArrayList;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import modtweaker2.utils.BaseListAddition;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import tconstruct.library.crafting.ToolBuilder;
import tconstruct.library.crafting.ToolRecipe;
import tconstruct.library.tools.ToolCore;

@ZenClass("com.example.gravitinker")
public class TweakerCraft {

    @ZenMethod
    public static void removeCraftItems(IItemStack stack) {
        MineTweakerAPI.apply(new BlockedCraft(stack));
    }

    public static class BlockedCraft extends BaseListAddition<ToolCore>{

        private final ItemStack stack;
        /**
         * Holds the matched combo, or null when the item isn't a ToolCore or no combo has this
         * type.
         */
        private final ToolRecipe recipe;

        public BlockedCraft(final IItemStack stack) {
            // A stack without a ToolCore item gives no name; the checks below then leave recipe null.
            super(((ItemStack) stack.getInternal()).func_77973_b() instanceof ToolCore ? ((ToolCore) ((ItemStack) stack.getInternal()).func_77973_b()).getToolName() : null, new ArrayList<>());
            this.stack = (ItemStack) stack.getInternal();
            final ToolCore core = this.stack != null && this.stack.func_77973_b() instanceof ToolCore ? (ToolCore) this.stack.func_77973_b() : null;
            // Only the first matching combo is kept, so apply removes at most one entry from
            // combos even if several share this tool type.
            if(core == null)
                this.recipe = null;
            else
                this.recipe = ToolBuilder.instance.combos.stream().filter(e -> e.getType() == core).findFirst().orElse(null);
        }


        @Override
        public void apply() {
            // undo uses the same guard, so when the lookup found nothing, both are no-ops.
            if (this.stack.func_77973_b() instanceof ToolCore && recipe != null){
                ToolBuilder.instance.combos.remove(recipe);
                // recipeList is keyed by tool name, and undo puts the same recipe back under that
                // key.
                ToolBuilder.instance.recipeList.remove(((ToolCore) this.stack.func_77973_b()).getToolName());
                System.out.println("Remove craft tinker " + ((ToolCore) this.stack.func_77973_b()).getToolName());
            }

        }

        @Override
        public boolean canUndo() {
            // Undo is always offered, but it changes nothing when recipe is null.
            return true;
        }

        @Override
        protected String getRecipeInfo(final ToolCore recipe) {
            return recipe.getToolName();
        }

        @Override
        public void undo() {
            if (this.stack.func_77973_b() instanceof ToolCore && recipe != null){
                ToolBuilder.instance.combos.add(recipe);
                ToolBuilder.instance.recipeList.put(((ToolCore) this.stack.func_77973_b()).getToolName() ,recipe);
                System.out.println("Return craft tinker " + ((ToolCore) this.stack.func_77973_b()).getToolName());
            }
        }

        @Override
        public String describe() {
            return "block craft tinker";
        }

        @Override
        public String describeUndo() {
            return "add craft tinker";
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }
}
