// Stand-in for Tinkers' Construct's TConstructRegistry: tool materials, basin casting and the part
// mappings (pattern, pattern damage, material id -> part).
package tconstruct.library;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import tconstruct.library.crafting.LiquidCasting;
import tconstruct.library.tools.ToolMaterial;

public class TConstructRegistry {
    public static final HashMap<Integer, ToolMaterial> toolMaterials = new HashMap<>();
    private static final LiquidCasting BASIN_CASTING = new LiquidCasting();
    private static final Map<List<Object>, ItemStack> PART_MAPPINGS = new HashMap<>();

    public static LiquidCasting getBasinCasting() {
        return BASIN_CASTING;
    }

    public static void addPartMapping(Item pattern, int patternDamage, int materialID, ItemStack part) {
        PART_MAPPINGS.put(List.of(pattern, patternDamage, materialID), part);
    }

    public static ItemStack getPartMapping(Item pattern, int patternDamage, int materialID) {
        ItemStack part = PART_MAPPINGS.get(List.of(pattern, patternDamage, materialID));
        return part == null ? null : part.func_77946_l();
    }
}
