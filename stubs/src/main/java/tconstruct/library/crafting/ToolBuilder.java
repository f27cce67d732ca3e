// Stand-in for Tinkers' Construct's ToolBuilder: the tool combos and recipes by tool name; builds a
// tool from parts, its InfiTool tag naming each part's material.
package tconstruct.library.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import tconstruct.library.tools.ToolCore;

public class ToolBuilder {
    public static final ToolBuilder instance = new ToolBuilder();
    private static final String[] RENDER_KEYS = {"RenderHead", "RenderHandle", "RenderAccessory", "RenderExtra"};

    public final List<ToolRecipe> combos = new ArrayList<>();
    public final HashMap<String, ToolRecipe> recipeList = new HashMap<>();

    public void addToolRecipe(ToolCore tool) {
        ToolRecipe recipe = new ToolRecipe(tool);
        combos.add(recipe);
        recipeList.put(tool.getToolName(), recipe);
    }

    /**
     * name is not read, and the InfiTool tag gets only the Render material ids; Tinkers' Construct
     * also writes the tool's stats there and uses name as its display name.
     */
    public ItemStack buildTool(ItemStack head, ItemStack handle, ItemStack accessory, ItemStack extra, String name) {
        ItemStack[] parts = {head, handle, accessory, extra};
        Item[] items = new Item[4];
        for(int i = 0; i < 4; i++) {
            items[i] = parts[i] == null ? null : parts[i].func_77973_b();
        }
        ToolRecipe recipe = combos.stream().filter(r -> r.matches(items)).findFirst().orElse(null);
        if(recipe == null) {
            return null;
        }
        NBTTagCompound infi = new NBTTagCompound();
        for(int i = 0; i < 4; i++) {
            if(parts[i] != null) {
                infi.func_74768_a(RENDER_KEYS[i], parts[i].func_77960_j());
            }
        }
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("InfiTool", infi);
        ItemStack tool = new ItemStack(recipe.getType());
        tool.func_77982_d(tag);
        return tool;
    }
}
