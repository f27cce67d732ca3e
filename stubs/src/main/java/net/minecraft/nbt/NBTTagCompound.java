// Stand-in for Minecraft 1.7.10's NBTTagCompound: named values, read back by the type they were written as.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void func_74782_a(String key, NBTTagCompound tag) { values.put(key, tag); }

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public void func_74774_a(String key, byte value) { values.put(key, value); }

    public void func_74757_a(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void func_74778_a(String key, String value) { values.put(key, value); }

    public void func_74783_a(String key, int[] value) { values.put(key, value.clone()); }

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public boolean func_150297_b(String key, int type) {
        Object v = values.get(key);
        // Type 99, which the game matches against any numeric tag, never matches here, and only
        // byte, int, string, compound and int-array types are known.
        return v instanceof Byte ? type == 1 : v instanceof Integer ? type == 3 : v instanceof String ? type == 8
                : v instanceof NBTTagCompound ? type == 10 : v instanceof int[] && type == 11;
    }

    public int func_74762_e(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public byte func_74771_c(String key) { return (byte) func_74762_e(key); }

    public boolean func_74767_n(String key) { return func_74762_e(key) != 0; }

    public String func_74779_i(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public int[] func_74759_k(String key) {
        return values.get(key) instanceof int[] a ? a.clone() : new int[0];
    }

    public NBTTagCompound func_74775_l(String key) {
        return values.get(key) instanceof NBTTagCompound t ? t : new NBTTagCompound();
    }

    public void func_82580_o(String key) { values.remove(key); }

    public boolean func_82582_d() { return values.isEmpty(); }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        values.forEach((k, v) -> copy.values.put(k, v instanceof NBTTagCompound t ? t.func_74737_b() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof NBTTagCompound other) || !values.keySet().equals(other.values.keySet())) {
            return false;
        }
        return values.entrySet().stream().allMatch(e -> java.util.Objects.deepEquals(e.getValue(), other.values.get(e.getKey())));
    }

    @Override
    public int hashCode() {
        return values.keySet().hashCode();
    }
}
