// Stand-in for NEI's PositionedStack: one stack or a list of stacks shown in turn at a spot.
package codechicken.nei;

import java.util.List;

import net.minecraft.item.ItemStack;

public class PositionedStack {
    public ItemStack[] items;
    public int relx;
    public int rely;

    public PositionedStack(Object object, int x, int y) {
        items = object instanceof ItemStack stack ? new ItemStack[] {stack} : ((List<?>) object).toArray(new ItemStack[0]);
        relx = x;
        rely = y;
    }

    public PositionedStack copy() {
        return new PositionedStack(List.of(items), relx, rely);
    }
}
