/*
 * Holds several fluids in one tank whose capacity comes from the owning tile. One stored stack,
 * the base fluid, is what drain and getFluidAmount report. fill merges into a matching stack or
 * appends a new one; when the base empties, selectBase drops empty stacks and makes the last
 * remaining one the base. The list and the base's list index round-trip through writeNBT and
 * readNBT, and mixAlloys passes the list to the Smeltery's alloy mixing and adds the results.
 */
package com.elvelix.gravitinker;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;

import tconstruct.library.crafting.Smeltery;

public class MultiFluidTank implements IFluidTank {

    /**
     * Supplies the capacity and receives setWork when the base is chosen by hand.
     */
    private final GravitinkerTile tile;
    private List<FluidStack> fluids = new ArrayList<FluidStack>();
    /**
     * Either null or the same object as one entry of fluids, so changing its amount changes that
     * entry too.
     */
    private FluidStack baseFluid = null;

    public MultiFluidTank(GravitinkerTile tile) {
        this.tile = tile;
    }

    public FluidStack getFluid() {
        if (baseFluid == null && fluids.isEmpty())
            return null;
        // With no base, the first listed fluid is reported instead.
        return baseFluid == null ? fluids.get(0) : baseFluid;
    }

    public int getFluidAmount() {
        // Counts only the base: a tank holding other fluids but no base reports 0.
        return baseFluid == null ? 0 : baseFluid.amount;
    }

    public int getCapacity() {
        return tile.getLiquidCapacity();
    }

    public FluidTankInfo getInfo() {
        return new FluidTankInfo(this.getFluid(), this.getCapacity());
    }

    public FluidTankInfo[] getInfos() {
        FluidTankInfo[] infos = new FluidTankInfo[fluids.size()];
        for (int i = 0; i < fluids.size(); i++) {
            infos[i] = new FluidTankInfo(fluids.get(i), this.getCapacity());
        }
        return infos;
    }

    public int fill(FluidStack fluidStack, boolean doFill) {
        // Free space counts every fluid: capacity 1000 holding 700 leaves 300, so a 500 fill
        // accepts 300.
        int can = getCapacity() - totalAmount();
        if (can <= 0)
            return 0;
        int will = Math.min(can, fluidStack.amount);
        if (doFill) {
            // A new stack is stored, so the caller's stack is never kept in the tank.
            addFluid(new FluidStack(fluidStack.getFluid(), will));
        }
        return will;
    }

    private void addFluid(FluidStack stack) {
        boolean needAdd = true;
        // The base is matched by Fluid identity and grown in place, skipping the list search.
        if (baseFluid != null && stack.getFluid() == baseFluid.getFluid()) {
            baseFluid.amount += stack.amount;
            return;
        }
        for (FluidStack st : fluids) {
            if (st.isFluidEqual(stack)) {
                st.amount += stack.amount;
                needAdd = false;
                break;
            }
        }
        if (needAdd) {
            fluids.add(stack);
        }
        // With no base, or an empty one, selectBase makes the last non-empty stack the base, which
        // is a newly appended fluid.
        if (baseFluid == null || baseFluid.amount == 0) {
            selectBase();
        }
    }

    private int totalAmount() {
        int a = 0;
        for (FluidStack stack : fluids) {
            a += stack.amount;
        }
        return a;
    }

    public boolean isNotFull() {
        return totalAmount() < getCapacity();
    }

    public FluidStack drain(int count, boolean doDrain) {
        // A base is picked on demand; if none is left, nothing can be drained.
        if (baseFluid == null)
            selectBase();
        if (baseFluid == null)
            return null;
        // Drains at most the base amount: base 144 and a request of 1000 give 144.
        int will = Math.min(count, baseFluid.amount);
        // Taken before draining: emptying the base makes another fluid the base.
        FluidStack drained = new FluidStack(baseFluid.getFluid(), will);
        if (doDrain) {
            drainBase(will);
        }
        return drained;
    }

    private void drainBase(int amount) {
        baseFluid.amount -= amount;
        // An emptied base is filtered out of the list by selectBase and replaced.
        if (baseFluid.amount <= 0) {
            selectBase();
        }
    }

    public void removeEmpty() {
        // Removal runs over a copy so the loop does not modify the list it iterates.
        List<FluidStack> newList = new ArrayList<FluidStack>(fluids);
        boolean updateBase = false;
        for (FluidStack stack : newList) {
            if (stack.amount <= 0) {
                fluids.remove(stack);
                if (baseFluid == stack) {
                    updateBase = true;
                }
            }
        }
        if (updateBase) {
            selectBase();
        }
    }

    public void selectBase() {
        // A non-empty base is kept; only a missing or empty base is replaced.
        if (baseFluid != null && baseFluid.amount > 0) {
            return;
        }
        List<FluidStack> newList = fluids.stream().filter((e) -> e.amount > 0).collect(Collectors.toCollection(ArrayList::new));
        this.fluids = newList;
        // The last non-empty stack becomes the base; an empty list clears it with -999.
        setBaseIndex(newList.isEmpty() ? -999 : newList.size() - 1, true);
    }

    public NBTTagCompound writeNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        // The stored count lets readNBT look up each stackN key; skipped nulls leave gaps that
        // readNBT steps over.
        tag.func_74768_a("count", fluids.size());
        for (int i = 0; i < fluids.size(); i++) {
            if (fluids.get(i) == null)
                continue;
            tag.func_74782_a("stack" + i, fluids.get(i).writeToNBT(new NBTTagCompound()));
        }
        if (baseFluid == null && !fluids.isEmpty()) {
            selectBase();
        }
        if (baseFluid != null) {
            // The base is saved as its list position so readNBT can point back at the same loaded
            // entry.
            int index = fluids.indexOf(baseFluid);
            if (index != -1)
                tag.func_74768_a("baseInd", index);
        }
        return tag;
    }

    public void readNBT(NBTTagCompound tag) {
        int count = tag.func_74762_e("count");
        fluids.clear();
        for (int i = 0; i < count; i++) {
            if (tag.func_74764_b("stack" + i)) {
                fluids.add(FluidStack.loadFluidStackFromNBT(tag.func_74775_l("stack" + i)));
            }
        }
        // The base is set to an entry of the freshly loaded list, restoring the shared-object
        // rule.
        if (tag.func_74764_b("baseInd"))
            baseFluid = fluids.get(tag.func_74762_e("baseInd"));
        else
            baseFluid = null;
    }

    public void mixAlloys() {
        // The cast needs fluids to be an ArrayList, which both the initializer and selectBase
        // supply.
        ArrayList<FluidStack> alloys = Smeltery.mixMetals((ArrayList<FluidStack>) fluids);
        for(int al = 0; al < alloys.size(); al++) {
            // Each alloy goes through addFluid, merging with any stack of the same fluid.
            addFluid(alloys.get(al));
        }
    }

    /**
     * Only the first stack of the requested fluid is drained, by at most its own amount.
     */
    public FluidStack drainMatching(FluidStack resource, boolean doDrain) {
        for (FluidStack stack : fluids) {
            if (stack.isFluidEqual(resource)) {
                int will = Math.min(stack.amount, resource.amount);
                if (doDrain) {
                    drainStack(stack, will);
                }
                return new FluidStack(stack.getFluid(), will);
            }
        }
        return null;
    }

    private void drainStack(FluidStack stack, int amount) {
        stack.amount -= amount;
        // Reselects when there is no base or the drained fluid is the base; selectBase returns
        // early if the base still holds fluid.
        if (baseFluid == null || stack.getFluid().equals(baseFluid.getFluid())) {
            selectBase();
        }
    }

    /**
     * -999 clears the base; any other out-of-range index is ignored. With safe false the tile is
     * also called through setWork.
     */
    public void setBaseIndex(int index, boolean safe) {
        if (index == -999) {
            baseFluid = null;
            return;
        }
        if (index >= 0 && index < fluids.size()) {
            baseFluid = fluids.get(index);
            // selectBase passes true, so automatic reselection leaves the tile's work mode
            // unchanged.
            if (!safe) {
                tile.setWork(WorkMode.NONE);
            }
        }
    }

    public int indexOf(FluidStack stack) {
        return fluids.indexOf(stack);
    }

    public FluidStack getBaseFluid() {
        return baseFluid;
    }



}
