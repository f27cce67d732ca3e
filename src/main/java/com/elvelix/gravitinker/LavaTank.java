/*
 * Holds one smeltery fuel for the machine, up to 32,000 mB, and refuses any other fluid. An empty
 * tank takes on the type of the first fuel offered. Drains report what was or would be removed.
 * The contents are saved under a single NBT key, with a fallback that reads lava-only data.
 */
package com.elvelix.gravitinker;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;

import tconstruct.library.crafting.Smeltery;

public class LavaTank implements IFluidTank {

    private FluidStack fluid;

    /**
     * The tile is accepted but not kept.
     */
    public LavaTank(GravitinkerTile tile) {}

    @Override
    public FluidStack getFluid() {
        // A zero-amount stack, left after a full drain, reads as empty.
        return fluid == null || fluid.amount == 0 ? null : fluid;
    }

    @Override
    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    @Override
    public int getCapacity() {
        return 32_000;
    }

    @Override
    public FluidTankInfo getInfo() {
        if(fluid == null) {
            return null;
        }
        return new FluidTankInfo(fluid, getCapacity());
    }

    @Override
    public int fill(FluidStack fluidStack, boolean doFill) {
        // only smeltery fuels are accepted
        if(!Smeltery.isSmelteryFuel(fluidStack.getFluid())) {
            return 0;
        }
        // Even a simulated fill sets an empty tank to the offered fuel at 0 mB, which still counts
        // as empty.
        if(fluid == null || fluid.amount == 0) {
            fluid = new FluidStack(fluidStack.getFluid(), 0);
        } else if(!fluid.isFluidEqual(fluidStack)) {
            // the tank holds one fuel at a time
            return 0;
        }
        // Fills up to the free space; e.g. 31,990 mB held and 1,000 offered fills 10.
        int can = getCapacity() - fluid.amount;
        int will = Math.min(can, fluidStack.amount);
        if(doFill) {
            fluid.amount += will;
        }
        return will;
    }

    @Override
    public FluidStack drain(int count, boolean doDrain) {
        if(fluid == null) {
            return null;
        }

        // Returns a stack of the tank's fluid with at most the amount held, possibly 0 mB.
        int will = Math.min(count, fluid.amount);
        if(doDrain) {
            fluid.amount -= will;
        }
        return new FluidStack(fluid.getFluid(), will);
    }

    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        if(fluid != null) {
            tag.func_74782_a("stack",fluid.writeToNBT(new NBTTagCompound()));
        }
        return tag;
    }

    public void readFromNBT(NBTTagCompound tag) {
        if (tag.func_74764_b("stack")) {
            fluid = FluidStack.loadFluidStackFromNBT(tag.func_74775_l("stack"));
        } else if(tag.func_74764_b("lavaAmount")) {
            // older saves stored only a lava amount
            fluid = new FluidStack(FluidRegistry.LAVA, tag.func_74762_e("lavaAmount"));
        } else {
            fluid = null;
        }
    }
}
