/*
 * Supplies NEI with tool-forge recipes for Tinkers' Construct tools. A lookup by tool output
 * builds one recipe. Each of its four part slots holds either the part named by the tool's render
 * NBT or that part in every registered material. A lookup by dynamic part finds each tool in TOOLS
 * that uses it and builds one tool per material with ToolBuilder. The part lists and the outputs
 * are kept in the same material order. ToolRecipe lays the stacks out on a 2x2 grid beside the
 * output and the forge, and getIngredients cycles all multi-stack positions with one shared index.
 */
package com.elvelix.gravitinker;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import tconstruct.library.TConstructRegistry;
import tconstruct.library.crafting.ToolBuilder;
import tconstruct.library.tools.DynamicToolPart;
import tconstruct.library.tools.ToolCore;
import tconstruct.tools.TinkerTools;

public class ToolRecipeHandler extends TemplateRecipeHandler {
    private static final String[] MATERIAL_PART_KEYS = new String[] {"ingot", "rod", "pickaxe", "shovel", "axe", "swordblade", "largeguard", "mediumguard", "crossbar", "binding", "frypan", "sign", "knifeblade", "chisel", "largerod", "toughbinding", "largeplate", "broadaxe", "scythe", "excavator", "largeblade", "hammerhead", "fullguard", "bowstring", "fletching", "arrowhead"};
    /**
     * The order matters: index i picks the part getter, the grid position in buildPositionedStacks
     * and the argument position of ToolBuilder.buildTool.
     */
    private static final String[] PART_TYPES = new String[]{"Head", "Handle", "Accessory", "Extra"};
    /**
     * loadUsageRecipes casts every entry to ToolCore, so only ToolCore items may be listed here.
     */
    private static final Item[] TOOLS = new Item[]{TinkerTools.pickaxe, TinkerTools.shovel, TinkerTools.hatchet, TinkerTools.broadsword, TinkerTools.longsword, TinkerTools.rapier, TinkerTools.dagger, TinkerTools.cutlass, TinkerTools.frypan, TinkerTools.battlesign, TinkerTools.mattock, TinkerTools.chisel, TinkerTools.lumberaxe, TinkerTools.cleaver, TinkerTools.scythe, TinkerTools.excavator, TinkerTools.hammer, TinkerTools.battleaxe};

    private static ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation("gravitinker", "nei/craft.png");

    @Override
    public String getRecipeName() {
        return "Инженерная кузня";
    }

    @Override
    public String getGuiTexture() {
        return "unknown";
    }

    @Override
    public int recipiesPerPage() {
        return 4;
    }

    @Override
    public void drawBackground(int recipe) {
        super.drawBackground(recipe);
        TemplateRecipeHandler.CachedRecipe pre = arecipes.get(recipe);
        if (pre instanceof ToolRecipeHandler.ToolRecipe) {
            GuiDraw.changeTexture(BACKGROUND_TEXTURE);
            // Draws the top-left 166 by 80 pixels of BACKGROUND_TEXTURE over the recipe area, and
            // only for ToolRecipe entries.
            GuiDraw.drawTexturedModalRect(0,0,0,0, 166, 80);

        }
    }
    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {
        // Only a first result that is an ItemStack is handled; any other output id adds nothing.
        if (results.length > 0 && results[0] instanceof ItemStack) {
            loadCraftingRecipes((ItemStack) results[0]);
            return;
        }
    }

    @Override
    public void loadCraftingRecipes(final ItemStack result){
        if (result == null) return;
        // Check that the output is a tool
        if (!(result.func_77973_b() instanceof ToolCore)) return;
        ToolCore tool = (ToolCore) result.func_77973_b();
        List<List<ItemStack>> inputs = new ArrayList<>();
        int renderIndex = -1;
        for (String part : ToolRecipeHandler.PART_TYPES) {
            Item item = getPartItem(tool, part);
            // A null entry keeps later parts at the index that matches PART_TYPES, and
            // buildPositionedStacks skips it.
            if (item == null){
                inputs.add(null);
            } else {
                renderIndex = getRenderIndex(result, part);
                // A stored render index of 0 is valid, so only -1 (no tag) falls back to listing
                // every material id of the part.
                if (renderIndex >= 0) {
                    inputs.add(Collections.singletonList(new ItemStack(item, 1, renderIndex)));
                } else {
                    List<ItemStack> temp = new ArrayList<>();
                    TConstructRegistry.toolMaterials.keySet().forEach(damageId -> {
                        temp.add(new ItemStack(item, 1, damageId));
                    });
                    inputs.add(temp);
                }
            }
        }
        // Nothing is added unless NeiConfig.hasCombo accepts the tool.
        if (!NeiConfig.hasCombo(tool)) return;
        this.arecipes.add(new ToolRecipe(inputs, Collections.singletonList(result)));
    }

    /**
     * Returns the integer stored under "Render" plus the part name inside the InfiTool compound.
     * For example, "Head" reads "RenderHead". Returns -1 when the stack has no tag, no InfiTool
     * compound or no such key.
     */
    private int getRenderIndex(ItemStack stack, String name) {
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : null;
        if (tag == null) return -1;
        NBTTagCompound infi = tag.func_74764_b("InfiTool") ? tag.func_74775_l("InfiTool") : null;
        if (infi == null) return -1;
        return infi.func_74764_b("Render"+name) ? infi.func_74762_e("Render"+name) : -1;
    }

    private Item getPartItem(ToolCore tool, String name) {
        switch (name) {
            case "Head":
                return tool.getHeadItem();
            case "Handle":
                return tool.getHandleItem();
            case "Accessory":
                return tool.getAccessoryItem();
            case "Extra":
                return tool.getExtraItem();
            default:
                return null;
        }
    }

    @Override
    public void loadUsageRecipes(ItemStack ingredient) {
        if (ingredient == null) return;
        // Check that the ingredient is a Dynamic part
        if (!(ingredient.func_77973_b() instanceof DynamicToolPart)) return;
        DynamicToolPart part = (DynamicToolPart) ingredient.func_77973_b();
        List<ToolCore> candidates = new ArrayList<>();
        for (Item tool : TOOLS) {
            ToolCore core = (ToolCore) tool;
            // Parts are compared by item identity in all four slots, so a tool using the part
            // anywhere becomes a candidate.
            if (core.getHeadItem() == part || core.getHandleItem() == part || core.getAccessoryItem() == part || core.getExtraItem() == part) {
                candidates.add(core);
            }
        }
        candidates.forEach(candidate -> {
            List<List<ItemStack>> inputs = new ArrayList<>();
            List<ItemStack> outputs = new ArrayList<>();
            for (String partName : ToolRecipeHandler.PART_TYPES) {
                Item partItem = getPartItem(candidate, partName);
                // The slot that matches the ingredient keeps the exact stack searched for,
                // metadata included. Other slots list the part in every material.
                if (partItem == part) inputs.add(Collections.singletonList(ingredient));
                else {
                    List<ItemStack> temp = new ArrayList<>();
                    TConstructRegistry.toolMaterials.keySet().forEach(damageId -> {
                        temp.add(new ItemStack(partItem, 1, damageId));
                    });
                    inputs.add(temp);
                }
            }

            // Builds one tool per material id. A part slot fixed to a single stack keeps that
            // stack's metadata, and every other slot takes the current damageId. Builds that
            // return null or that NeiConfig.hasCombo rejects are dropped, and so are their
            // materials from the inputs, so each shown material lines up with its output.
            List<Integer> dropped = new ArrayList<>();
            TConstructRegistry.toolMaterials.keySet().forEach(damageId -> {
                ItemStack[] slots = new ItemStack[4];
                for (int i = 0; i < PART_TYPES.length; i++) {
                    Item slotItem = getPartItem(candidate, PART_TYPES[i]);
                    if (slotItem == null) {
                        slots[i] = null;
                    } else {
                        // A slot fixed to one stack reuses that stack's metadata, and the others
                        // take the current material. For example, with the searched head at
                        // metadata 2 and material 5, the head stays 2 and the handle becomes 5.
                        slots[i] = new ItemStack(slotItem, 1, inputs.get(i).size() == 1 ? inputs.get(i).get(0).func_77960_j() : damageId);
                    }
                }
                ItemStack builtTool = ToolBuilder.instance.buildTool(slots[0], slots[1], slots[2], slots[3], "");

                if (builtTool != null && NeiConfig.hasCombo((ToolCore) builtTool.func_77973_b())) {
                    outputs.add(builtTool);
                } else {
                    dropped.add(damageId);
                }
            });
            inputs.forEach(list -> {
                // Fixed single-stack slots are left alone. The filtered lists and outputs then
                // follow the same keySet order, so position k in each list refers to the same
                // material.
                if (list.size() > 1) list.removeIf(stack -> dropped.contains(stack.func_77960_j()));
            });
            // A candidate for which no material yields a valid tool adds no recipe.
            if (!outputs.isEmpty()) {
                this.arecipes.add(new ToolRecipe(inputs, outputs));
            }
        });
    }

    public class ToolRecipe extends TemplateRecipeHandler.CachedRecipe {

        List<List<ItemStack>> inputs;
        List<ItemStack> outputs;
        List<PositionedStack> positionedStacks;
        List<ItemStack> forgeStacks;

        public ToolRecipe(List<List<ItemStack>> input, List<ItemStack> output) {
            super();
            inputs = input;
            outputs = output;

            positionedStacks = new ArrayList<>();

            // The tool forge is shown as the station the recipe needs.
            forgeStacks = Collections.singletonList(new ItemStack(TinkerTools.toolForge));

            buildPositionedStacks();
        }

        public void buildPositionedStacks(){
            // Slots 0 and 1 go on the top row at y 7 and slots 2 and 3 below it at y 25. Even
            // indices sit at x 20 and odd ones at x 38.
            for (int i = 0; i < 4; i++) {
                List<ItemStack> list = this.inputs.get(i);
                // Null or empty part lists, and lists whose first stack has no item, get no
                // position.
                if (list == null || list.size() == 0 || list.get(0) == null || list.get(0).func_77973_b() == null) continue;
                positionedStacks.add(new PositionedStack(list, i % 2 == 1 ? 38 : 20, i < 2 ? 7 : 25));
            }
            positionedStacks.add(new PositionedStack(this.outputs, 128, 16));
            positionedStacks.add(new PositionedStack(this.forgeStacks, 84, 51));
        }

        @Override
        public List<PositionedStack> getIngredients() {
            // One index is shared by every multi-item position, so the aligned part lists and
            // outputs show the same material together. For example, cycleticks 95 gives secs 3,
            // and with 5 materials the index is 3 % 5 = 3.
            int secs = cycleticks / 30;
            int maxLength = 0;
            for (PositionedStack stack: this.positionedStacks){
                if (stack.items.length > maxLength)
                    maxLength = stack.items.length;
            }
            int index = secs % maxLength;
            List<PositionedStack> list = new ArrayList<>();
            for (PositionedStack stack: positionedStacks){
                // Single-item positions are copied unchanged, while each multi-item one is rebuilt
                // with just the current item at the same place.
                if (stack.items.length == 1) list.add(stack.copy());
                else list.add(new PositionedStack(stack.items[index], stack.relx, stack.rely));
            }
            return list;
        }

        @Override
        public PositionedStack getResult() {
            // Returns null so that NEI doesn't try to display the added result
            // (it gets displayed as part of getIngredients())
            return null;
        }
    }
}
