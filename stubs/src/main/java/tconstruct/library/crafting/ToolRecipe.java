// Stand-in for Tinkers' Construct's ToolRecipe: the part items that make one tool.
package tconstruct.library.crafting;

import java.util.Arrays;

import net.minecraft.item.Item;

import tconstruct.library.tools.ToolCore;

public class ToolRecipe {
    private final Item[] parts;
    private final ToolCore type;

    public ToolRecipe(ToolCore type) {
        this.type = type;
        this.parts = new Item[] {type.getHeadItem(), type.getHandleItem(), type.getAccessoryItem(), type.getExtraItem()};
    }

    public boolean matches(Item... items) {
        return Arrays.equals(parts, items);
    }

    public ToolCore getType() {
        return type;
    }
}
