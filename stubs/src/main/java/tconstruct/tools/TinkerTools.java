// Stand-in for Tinkers' Construct's TinkerTools: its blocks, the wooden pattern, the tool parts and
// 18 tools, and what it registers for them: materials, part mappings, part-builder materials and
// tool combos.
package tconstruct.tools;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import tconstruct.library.TConstructRegistry;
import tconstruct.library.crafting.PatternBuilder;
import tconstruct.library.crafting.ToolBuilder;
import tconstruct.library.tools.DynamicToolPart;
import tconstruct.library.tools.ToolCore;
import tconstruct.library.tools.ToolMaterial;
import tconstruct.tools.items.Pattern;
import tconstruct.tools.items.ToolShard;

public class TinkerTools {
    public static final IIcon SLAB_FRONT = () -> "tinker:furnaceslab_front";
    public static final IIcon SLAB_SIDE = () -> "tinker:furnaceslab_side";

    // the furnace slab faces the side its metadata names
    public static final Block furnaceSlab = new Block(Material.field_151576_e) {
        @Override
        public IIcon func_149691_a(int side, int meta) {
            return side == meta ? SLAB_FRONT : SLAB_SIDE;
        }
    };
    public static final Block toolForge = GameRegistry.registerBlock(new Block(Material.field_151576_e), "TConstruct:ToolForgeBlock");
    public static final Block toolStationWood = GameRegistry.registerBlock(new Block(Material.field_151576_e), "TConstruct:ToolStationBlock");
    // cost of each wooden pattern, by damage: 0 cuts a shard, 1-13 the parts of PATTERN_PARTS
    public static final Item woodPattern = item(new Pattern(1, 1, 2, 2, 2, 2, 2, 2, 2, 1, 2, 2, 1, 1), "woodPattern");
    public static final ToolShard toolShard = item(new ToolShard(), "toolShard");

    public static final DynamicToolPart toolRod = part("toolRod"), toughRod = part("toughRod"), binding = part("binding"),
            toughBinding = part("toughBinding"), pickaxeHead = part("pickaxeHead"), shovelHead = part("shovelHead"),
            hatchetHead = part("hatchetHead"), swordBlade = part("swordBlade"), wideGuard = part("wideGuard"),
            handGuard = part("handGuard"), crossbar = part("crossbar"), knifeBlade = part("knifeBlade"),
            frypanHead = part("frypanHead"), signHead = part("signHead"), chiselHead = part("chiselHead"),
            largePlate = part("largePlate"), broadAxeHead = part("broadAxeHead"), scytheBlade = part("scytheBlade"),
            excavatorHead = part("excavatorHead"), largeSwordBlade = part("largeSwordBlade"),
            hammerHead = part("hammerHead"), fullGuard = part("fullGuard");
    private static final Item[] PATTERN_PARTS = {toolShard, toolRod, pickaxeHead, shovelHead, hatchetHead, swordBlade,
            wideGuard, handGuard, crossbar, binding, frypanHead, signHead, knifeBlade, chiselHead};

    public static final ToolCore pickaxe = tool("pickaxe", pickaxeHead, toolRod, binding, null),
            shovel = tool("shovel", shovelHead, toolRod, null, null),
            hatchet = tool("hatchet", hatchetHead, toolRod, null, null),
            broadsword = tool("broadsword", swordBlade, toolRod, wideGuard, null),
            longsword = tool("longsword", swordBlade, toolRod, handGuard, null),
            rapier = tool("rapier", swordBlade, toolRod, crossbar, null),
            dagger = tool("dagger", knifeBlade, toolRod, crossbar, null),
            cutlass = tool("cutlass", swordBlade, toolRod, fullGuard, null),
            frypan = tool("frypan", frypanHead, toolRod, null, null),
            battlesign = tool("battlesign", signHead, toolRod, null, null),
            mattock = tool("mattock", hatchetHead, toolRod, shovelHead, null),
            chisel = tool("chisel", chiselHead, toolRod, null, null),
            lumberaxe = tool("lumberaxe", broadAxeHead, toughRod, largePlate, toughBinding),
            cleaver = tool("cleaver", largeSwordBlade, toughRod, largePlate, toughRod),
            scythe = tool("scythe", scytheBlade, toughRod, toughBinding, toughRod),
            excavator = tool("excavator", excavatorHead, toughRod, largePlate, toughBinding),
            hammer = tool("hammer", hammerHead, toughRod, largePlate, largePlate),
            battleaxe = tool("battleaxe", broadAxeHead, toughRod, broadAxeHead, toughBinding);

    static {
        material(0, "Wood", new ItemStack(Blocks.field_150344_f, 1, Short.MAX_VALUE), 2);
        PatternBuilder.instance.registerMaterial(new ItemStack(Items.field_151055_y), 1, "Wood");
        // Iron gets material id 1 here, while in Tinkers' Construct id 1 is stone and iron is 2;
        // only these two materials are registered in this stub.
        material(1, "Iron", new ItemStack(Items.field_151042_j), 2);
    }

    private static void material(int id, String name, ItemStack item, int value) {
        TConstructRegistry.toolMaterials.put(id, new ToolMaterial(name));
        PatternBuilder.instance.registerMaterialSet(name, new ItemStack(toolShard, 1, id), id);
        PatternBuilder.instance.registerMaterial(item, value, name);
        for(int i = 0; i < PATTERN_PARTS.length; i++) {
            TConstructRegistry.addPartMapping(woodPattern, i, id, new ItemStack(PATTERN_PARTS[i], 1, id));
        }
    }

    private static <T extends Item> T item(T item, String name) {
        GameRegistry.registerItem(item, "TConstruct:" + name);
        return item;
    }

    private static DynamicToolPart part(String name) {
        return item(new DynamicToolPart(), name);
    }

    private static ToolCore tool(String name, Item head, Item handle, Item accessory, Item extra) {
        ToolCore tool = item(new ToolCore(name, head, handle, accessory, extra), name);
        ToolBuilder.instance.addToolRecipe(tool);
        return tool;
    }
}
