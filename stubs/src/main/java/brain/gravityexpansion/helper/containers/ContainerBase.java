// Stand-in for the gravityexpansion helper classes' ContainerBase: a container over one inventory,
// usable while that inventory allows, with the player's inventory and hotbar slots.
package brain.gravityexpansion.helper.containers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class ContainerBase<T extends IInventory> extends Container {
    protected final T inventory;

    public ContainerBase(T inventory) {
        this.inventory = inventory;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return inventory.func_70300_a(player);
    }

    public void addPlayerSlots(EntityPlayer player, int x, int y) {
        for(int row = 0; row < 3; row++) {
            for(int col = 0; col < 9; col++) {
                func_75146_a(new Slot(player.field_71071_by, 9 + row * 9 + col, x + col * 18, y + row * 18));
            }
        }
        for(int col = 0; col < 9; col++) {
            func_75146_a(new Slot(player.field_71071_by, col, x + col * 18, y + 58));
        }
    }
}
