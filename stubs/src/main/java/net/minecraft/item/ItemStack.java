// Stand-in for Minecraft 1.7.10's ItemStack: item, size, damage and tag, saved by registry name.
package net.minecraft.item;

import java.util.Objects;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }

    public void func_77964_b(int damage) {
        this.damage = damage;
    }

    public int func_77976_d() {
        return item.func_77639_j();
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = func_77946_l();
        split.field_77994_a = amount;
        field_77994_a -= amount;
        return split;
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && damage == other.damage;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a == null && b == null || a != null && b != null && Objects.equals(a.tag, b.tag);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        return a == null && b == null || a != null && a.func_77969_a(b) && a.field_77994_a == b.field_77994_a && func_77970_a(a, b);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound out) {
        // The game saves a numeric id as a short, Count as a byte and Damage as a short; here the
        // registry name and ints are saved.
        out.func_74778_a("id", GameRegistry.nameOf(item));
        out.func_74768_a("Count", field_77994_a);
        out.func_74768_a("Damage", damage);
        if(tag != null) {
            out.func_74782_a("tag", tag);
        }
        return out;
    }

    public static ItemStack func_77949_a(NBTTagCompound in) {
        // Looks the item up by registry name, where the game reads the numeric id; an unknown item
        // gives null in both.
        Item item = GameRegistry.items.get(in.func_74779_i("id"));
        if(item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, in.func_74762_e("Count"), in.func_74762_e("Damage"));
        if(in.func_74764_b("tag")) {
            stack.tag = in.func_74775_l("tag");
        }
        return stack;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + GameRegistry.nameOf(item) + "@" + damage;
    }
}
