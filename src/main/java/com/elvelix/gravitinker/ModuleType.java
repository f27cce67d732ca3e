/*
 * Lists the module kinds the machine looks for in its module slots. It stores an ejector direction
 * in an item stack's NBT as a ForgeDirection ordinal under one key. getDirection reads it back,
 * giving UNKNOWN when the stack, its tag or the key is missing.
 */
package com.elvelix.gravitinker;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public enum ModuleType {
    SPEED, LIQUID, CAPACITY, SMELTLING, EJECTOR;

    private static final String TAG_DIR_KEY = "TAG_DIR";

    /**
     * UNKNOWN or null removes the key; a stack with no tag gets a new compound before the ordinal
     * is written.
     */
    public static void setDirection(ForgeDirection dir, ItemStack stack) {
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();

        if (dir == ForgeDirection.UNKNOWN || dir == null) {
            tag.func_82580_o(TAG_DIR_KEY);
            // drop the compound entirely once nothing else is stored in it
            if (tag.func_82582_d()) {
                tag = null;
            }
        } else {
            tag.func_74768_a(TAG_DIR_KEY, dir.ordinal());
        }
        stack.func_77982_d(tag);
    }

    public static void setDirectionFromIndex(int dir, ItemStack stack) {
        setDirection(ForgeDirection.getOrientation(dir), stack);
    }

    /**
     * The tile's eject step treats the UNKNOWN result as no ejection.
     */
    public static ForgeDirection getDirection(ItemStack stack) {
        NBTTagCompound tag = stack != null && stack.func_77942_o() ? stack.func_77978_p() : null;
        if (tag != null && tag.func_74764_b(TAG_DIR_KEY)) {
            return ForgeDirection.getOrientation(tag.func_74762_e(TAG_DIR_KEY));
        }
        return ForgeDirection.UNKNOWN;
    }
}
