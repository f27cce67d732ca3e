package com.elvelix.gravitinker._13_10_2024__14_34_08;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import tconstruct.library.crafting.Smeltery;

public class GravitinkerTile extends TileEntity implements ISidedInventory, IFluidHandler {

    private ItemStack[] INVENTORY = new ItemStack[263];
    private int INVENTORY_SIZE = 23;
    private int[] processTimes = new int[256];
    private int[] neededTemps = new int[256];
    private int rotation;
    private LavaTank lavaTank = new LavaTank(this);
    private MainLiquidTank mainTank = new MainLiquidTank(this);
    private WorkMode work = WorkMode.NONE;
    LiquidHandler liquidHandler = new LiquidHandler(this);
    List<EntityPlayer> players = new CopyOnWriteArrayList<EntityPlayer>();

    int tickCount = 0;
    boolean active = false;
    int timer = 0;

    @Override
    public int[] func_94128_d(int p_94128_1_) {
        // melting slots from 7 upwards, followed by the output slot 6
        int[] sl = new int[this.func_70302_i_() - 6];
        for(int k = 7; k < this.func_70302_i_(); ++k) {
            sl[k - 7] = k;
        }
        sl[sl.length - 1] = 6;
        return sl;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int p_102007_3_) {
        if(slot >= 7 && slot < this.func_70302_i_() && itemStack != null) {
            FluidStack result = Smeltery.getSmelteryResult(itemStack);
            return result != null;
        }
        return false;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack p_102008_2_, int p_102008_3_) {
        return slot == 6 && func_70301_a(6) != null;
    }

    @Override
    public int func_70297_j_() {
        return 1;
    }

    public boolean func_94041_b(int slot, ItemStack itemStack) {
        return this.func_102007_a(slot, itemStack, 0);
    }

    public FluidStack getSmelteryResult(ItemStack stack) {
        return Smeltery.getSmelteryResult(stack);
    }

    public ItemStack getEjectorStack() {
        for(int i = 0; i < 5; i++) {
            ItemStack st = INVENTORY[i];
            if(st != null && st.func_77973_b() instanceof GravitinkerModule) {
                if(((GravitinkerModule) st.func_77973_b())
                        .getModuleType() == ModuleType.EJECTOR) {
                    return st;
                }
            }
        }
        return null;
    }

    private int applySpeed(int speed) {
        for(int i = 0; i < 5; i++) {
            ItemStack st = INVENTORY[i];
            if(st != null && st.func_77973_b() instanceof GravitinkerModule) {
                if(((GravitinkerModule) st.func_77973_b())
                        .getModuleType() == ModuleType.SPEED) {
                    speed *= (int) ((GravitinkerModule) st.func_77973_b())
                            .getSpeedMultiplier(st.field_77994_a);
                    return speed;
                }
            }
        }
        return speed;
    }

    public int applySmelting(int speed) {
        for(int i = 0; i < 5; i++) {
            ItemStack st = INVENTORY[i];
            if(st != null && st.func_77973_b() instanceof GravitinkerModule) {
                if(((GravitinkerModule) st.func_77973_b())
                        .getModuleType() == ModuleType.SMELTLING) {
                    speed /= (int) ((GravitinkerModule) st.func_77973_b())
                            .getSmeltMultiplier(st.field_77994_a);
                    return speed;
                }
            }
        }
        return speed;
    }

    private int applyLiquidMultiplier(int drain) {
        for(int i = 0; i < 5; i++) {
            ItemStack st = INVENTORY[i];
            if(st != null && st.func_77973_b() instanceof GravitinkerModule) {
                if(((GravitinkerModule) st.func_77973_b())
                        .getModuleType()== ModuleType.LIQUID) {
                    drain *= (int) ((GravitinkerModule) st.func_77973_b())
                            .getDrainMultiplier(st.field_77994_a);
                    return drain;
                }
            }
        }
        return drain;
    }

    private int[] computeMeltingTemps() {
        int[] meltingTemps = new int[this.func_70302_i_() - 7];
        for(int i = 7; i < this.func_70302_i_(); ++i) {
            if(INVENTORY[i] != null) {
                meltingTemps[i - 7] = Smeltery.getLiquifyTemperature(func_70301_a(i)).intValue() * 20;
            } else {
                meltingTemps[i - 7] = 0;
            }
        }
        neededTemps = meltingTemps;
        return meltingTemps;
    }

    public int getProcessTime(int i) {
        return processTimes[i];
    }

    public int getNeededTemp(int i) {
        return i < neededTemps.length ? neededTemps[i] : 10_000;
    }

    public int getLiquidCapacity() {
        int capacity = 32_000;

        for(int i = 0; i < 5; i++) {
            ItemStack st = INVENTORY[i];
            if(st != null && st.func_77973_b() instanceof GravitinkerModule) {
                if(((GravitinkerModule) st.func_77973_b())
                        .getModuleType() == ModuleType.LIQUID) {
                    capacity *= (int) ((GravitinkerModule) st.func_77973_b())
                            .getCapacityMultiplier(st.field_77994_a);
                }
            }
        }

        return capacity;
    }

    @Override
    public int func_70302_i_() {
        return INVENTORY_SIZE;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        if (i >= 0 && i < this.func_70302_i_())
            return INVENTORY[i];
        return null;
    }

    @Override
    public ItemStack func_70298_a(int idSlot, int stackSize) {
        if (idSlot >= 0 && idSlot < this.func_70302_i_()) {
            if (this.INVENTORY[idSlot] != null) {
                ItemStack itemstack;

                if (this.INVENTORY[idSlot].field_77994_a <= stackSize) {
                    itemstack = this.INVENTORY[idSlot];
                    this.INVENTORY[idSlot] = null;
                    this.func_70296_d();
                    return itemstack;
                } else {
                    itemstack = this.INVENTORY[idSlot].func_77979_a(stackSize);

                    if (this.INVENTORY[idSlot].field_77994_a == 0) {
                        this.INVENTORY[idSlot] = null;
                    }
                    this.func_70296_d();
                    return itemstack;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int i) {
        if (i >= 0 && i < this.func_70302_i_()) {
            ItemStack stack = this.func_70301_a(i);
            this.func_70299_a(i, null);
            this.func_70296_d();
            return stack;
        } else {
            return null;
        }
    }

    @Override
    public void func_70299_a(int slot, ItemStack itemStack) {
        if (slot >= 0 && slot < this.func_70302_i_()) {
            if (itemStack == null) {
                this.INVENTORY[slot] = null;
                this.func_70296_d();
                return;
            }
            this.INVENTORY[slot] = itemStack.func_77946_l();

            this.func_70296_d();
        }

    }

    @Override
    public String func_145825_b() {
        return "tinker";
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return !this.func_145837_r() && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        for (int i = 0; i < 263; ++i) {
            if (this.INVENTORY[i] != null) {
                NBTTagCompound tagStack = new NBTTagCompound();
                this.INVENTORY[i].func_77955_b(tagStack);
                tag.func_74782_a("stack" + i, tagStack);
            }
        }
        writeCustomNBT(tag);
        tag.func_74768_a("rotation", rotation);
    }

    public void writeCustomNBT(NBTTagCompound tag) {
        tag.func_74783_a("process", processTimes);
        tag.func_74783_a("need", neededTemps);
        tag.func_74782_a("lavaTank", this.lavaTank.writeToNBT());
        tag.func_74782_a("mainLiquidTank", this.mainTank.saveToNBT());
        tag.func_74768_a("work", this.work.ordinal());
        tag.func_74782_a("liquid", this.liquidHandler.writeToNBT(new NBTTagCompound()));
        tag.func_74768_a("sizeInventory", this.INVENTORY_SIZE);
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int newRotation) {
        rotation = newRotation;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        readCustomNBT(tag);
        for (int i = 0; i < 263; ++i) {
            if (tag.func_74764_b("stack" + i)) {
                this.INVENTORY[i] = ItemStack.func_77949_a(tag.func_74775_l("stack" + i));
            }
        }
        func_70296_d();
    }

    public void readCustomNBT(NBTTagCompound tag) {
        processTimes = tag.func_74759_k("process");
        neededTemps = tag.func_74759_k("need");
        this.lavaTank.readFromNBT(tag.func_74775_l("lavaTank"));
        this.mainTank.loadFromNBT(tag.func_74775_l("mainLiquidTank"));
        this.work = WorkMode.values()[tag.func_74762_e("work")];
        this.liquidHandler.readFromNBT(tag.func_74775_l("liquid"));
        INVENTORY_SIZE = tag.func_74762_e("sizeInventory");
        rotation = tag.func_74762_e("rotation");
    }

    // fuel goes to the lava tank, any other fluid from the sides to the main tank
    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        if(from == ForgeDirection.UP || Smeltery.isSmelteryFuel(resource.getFluid())) {
            return lavaTank.fill(resource, doFill);
        } else {
            return mainTank.fill(resource, doFill);
        }
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        if(from == ForgeDirection.UP) {
            return Smeltery.isSmelteryFuel(resource.getFluid()) ? lavaTank.drain(resource.amount, doDrain) : null;
        } else {
            return mainTank.drain(resource, doDrain);
        }
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        if(from == ForgeDirection.UP) {
            return lavaTank.drain(maxDrain, doDrain);
        } else {
            return mainTank.drain(maxDrain, doDrain);
        }
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        if(from == ForgeDirection.UP || Smeltery.isSmelteryFuel(fluid)) {
            return Smeltery.isSmelteryFuel(fluid);
        } else {
            return !Smeltery.isSmelteryFuel(fluid) && mainTank.hasSpace();
        }
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        if(from == ForgeDirection.UP) {
            return Smeltery.isSmelteryFuel(fluid);
        } else {
            if(Smeltery.isSmelteryFuel(fluid)) {
                return false;
            } else {
                return mainTank.peek() != null && mainTank.peek().getFluid().equals(fluid);
            }
        }
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        if(from == ForgeDirection.UP) {
            return new FluidTankInfo[]{lavaTank.getInfo()};
        } else {
            return mainTank.getTankInfo();
        }
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        writeCustomNBT(tag);
        tag.func_74774_a("rotation", (byte) rotation);
        return new S35PacketUpdateTileEntity(super.field_145851_c, super.field_145848_d, super.field_145849_e, 1, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        NBTTagCompound tag = pkt.func_148857_g();
        readCustomNBT(tag);

        if(tag.func_150297_b("rotation", 1)) {
            byte newRotation = tag.func_74771_c("rotation");

            // re-render the block only when the rotation actually changed
            if(rotation != newRotation) {
                rotation = newRotation;
                field_145850_b.func_147458_c(field_145851_c, field_145848_d, field_145849_e, field_145851_c, field_145848_d, field_145849_e);
            }
        }
    }

    public void setWork(WorkMode newWork) {
        this.work = newWork;
        this.liquidHandler.onWorkChanged();
    }

    public LavaTank getLavaTank() {
        return lavaTank;
    }

    public MainLiquidTank getMainTank() {
        return mainTank;
    }

    public WorkMode getWork() {
        return work;
    }

    public LiquidHandler getLiquidHandler() {
        return liquidHandler;
    }

    public List<EntityPlayer> getPlayers() {
        return players;
    }
}
