// Stand-in for Minecraft 1.7.10's Container: its slots, and a plain left click that picks up or puts down.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75151_b = new ArrayList();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int id) {
        return (Slot) field_75151_b.get(id);
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75134_a(EntityPlayer player) {}

    /**
     * Button and mode are ignored, and a held stack over a filled slot does nothing; the game
     * merges or swaps them.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        Slot slot = func_75139_a(slotId);
        InventoryPlayer inv = player.field_71071_by;
        ItemStack held = inv.func_70445_o();
        ItemStack in = slot.func_75211_c();
        if(held == null && in != null) {
            inv.func_70437_b(in);
            slot.func_75215_d(null);
        } else if(held != null && in == null && slot.func_75214_a(held)) {
            int put = Math.min(held.field_77994_a, slot.func_75219_a());
            slot.func_75215_d(held.func_77979_a(put));
            inv.func_70437_b(held.field_77994_a > 0 ? held : null);
        }
        return in;
    }
}
