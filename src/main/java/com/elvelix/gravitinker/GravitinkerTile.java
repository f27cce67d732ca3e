/*
 * Runs a melting machine on the server using the Smeltery recipes. Each tick, func_145845_h sizes
 * the inventory from a CAPACITY module, heats every meltable slot while fuel burns, and moves
 * finished results into mainTank. It then runs the casting process according to the work mode,
 * pushes the output slot into a neighbouring inventory and periodically syncs nearby players.
 * Slots 0–4 hold modules whose stack sizes scale heat, fuel use and capacity, slot 6 is the
 * output, and slots from 7 up are melting slots. Fuel sits in lavaTank and is reached from the top
 * face, while other fluids go to mainTank. The same custom NBT tag is used for saving and for the
 * description packet sent to clients.
 */
package com.elvelix.gravitinker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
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

    /**
     * 7 + 16 × 16 = 263: the fixed slots plus the largest melting range; only the first
     * inventorySize slots are reachable through the inventory methods.
     */
    private ItemStack[] inventory = new ItemStack[263];
    /**
     * Current slot count, 7 + 16 × stack limit, recomputed every server tick; 23 is the value with
     * no CAPACITY module.
     */
    private int inventorySize = 23;
    /**
     * Heat gathered by each melting slot, indexed by slot − 7; it drops to 0 when the slot melts
     * or holds nothing meltable.
     */
    private int[] processTimes = new int[256];
    /**
     * Heat each melting slot needs, also indexed by slot − 7; computeMeltingTemps replaces it with
     * a fresh array every tick.
     */
    private int[] neededTemps = new int[256];
    private int rotation;
    private LavaTank lavaTank = new LavaTank(this);
    private MultiFluidTank mainTank = new MultiFluidTank(this);
    private WorkMode work = WorkMode.NONE;
    CastingProcess castingProcess = new CastingProcess(this);
    /**
     * Copy-on-write, so walking the list never fails when players are added or removed meanwhile.
     */
    List<EntityPlayer> players = new CopyOnWriteArrayList<EntityPlayer>();

    int tickCount = 0;
    /**
     * active is true while a fuel portion burns, and timer counts the ticks that portion has left.
     */
    boolean active = false;
    int timer = 0;

    // heat a melting slot gains each tick; a slot melts once it reaches 20 x the melting temperature
    private static final int HEAT_STEP = 100;
    // fuel burnt at a time, in mB, and the ticks that it lasts
    private static final int FUEL_PORTION = 10;
    private static final int FUEL_TICKS = 20;
    // ticks between two syncs to the players nearby
    private static final int SYNC_INTERVAL = 20;

    /**
     * Order matters: the size is set first so the melting loop and computeMeltingTemps cover the
     * same slots, alloy mixing follows the new fluid, and ejection comes last.
     */
    @Override
    public void func_145845_h() {
        // Only the server runs the machine; client copies get their state from description
        // packets.
        if(field_145850_b.field_72995_K) {
            return;
        }
        // The last CAPACITY module found in slots 0–4 sets the limit; with none, it stays 1 and
        // gives 7 + 16 = 23 slots.
        int limit = 1;
        for(int i = 0; i < 5; i++) {
            ItemStack st = inventory[i];
            if(st != null && st.func_77973_b() instanceof GravitinkerModule
                    && ((GravitinkerModule) st.func_77973_b()).getModuleType() == ModuleType.CAPACITY) {
                limit = ((GravitinkerModule) st.func_77973_b()).getStackLimit(st.field_77994_a);
            }
        }
        inventorySize = 7 + 16 * limit;

        // Needed heat is refreshed before heating, since slot contents may have changed since the
        // last tick.
        computeMeltingTemps();
        boolean melting = false;
        for(int i = 7; i < inventorySize; i++) {
            FluidStack result = inventory[i] == null ? null : getSmelteryResult(inventory[i]);
            if(result == null) {
                // An empty or non-meltable slot loses any heat it had gathered.
                processTimes[i - 7] = 0;
                continue;
            }
            melting = true;
            // Without a burning portion, a new one is lit; if the lava tank is short, this slot
            // keeps its heat but gains none this tick. Once one slot lights fuel, active is true
            // and later slots skip this.
            if(!active && !burnFuel()) {
                continue;
            }
            // Heat grows by 100 × the speed multiplier per tick; e.g. a melting temperature of 600
            // needs 12,000 heat, which takes 120 ticks bare or 80 ticks with a size-1 speed module
            // (150 per tick).
            if(processTimes[i - 7] < neededTemps[i - 7]) {
                processTimes[i - 7] += applySpeed(HEAT_STEP);
            }
            // a result that does not fit whole waits in its slot
            if(processTimes[i - 7] >= neededTemps[i - 7] && mainTank.fill(result, false) == result.amount) {
                // The simulated fill above confirmed the whole amount fits, so this stores all of
                // it; then one item leaves the slot and its heat restarts at 0.
                mainTank.fill(result, true);
                func_70298_a(i, 1);
                processTimes[i - 7] = 0;
            }
        }
        // When the current portion runs out, another is burnt only if some slot had something to
        // melt this tick; otherwise the machine goes idle. At base rates, 10 mB every 20 ticks is
        // 0.5 mB per tick.
        if(timer > 0 && --timer == 0) {
            active = melting && burnFuel();
        }

        // Alloy mixing and removal of empty fluids run every tick, after the new fluid has been
        // added.
        mainTank.mixAlloys();
        mainTank.removeEmpty();

        // SINGLE stops after one finished cast, and setWork also resets the process; CYCLE resets
        // it and casts again.
        if(work != WorkMode.NONE) {
            castingProcess.update();
            if(castingProcess.isFinished()) {
                if(work == WorkMode.SINGLE) {
                    setWork(WorkMode.NONE);
                } else {
                    castingProcess.reset();
                }
            }
        }

        eject();

        // Every 20th tick, the full description packet goes to nearby players.
        if(++tickCount >= SYNC_INTERVAL) {
            tickCount = 0;
            TileUpdateUtil.sendToNearbyPlayers(this);
        }
    }

    // takes the next portion of fuel from the lava tank; false when there is not enough
    private boolean burnFuel() {
        // The portion is 10 mB times the drain multiplier of the first SPEED module, e.g. 20 mB
        // with a size-1 module; a partial portion is never burnt.
        int portion = applyLiquidMultiplier(FUEL_PORTION);
        if(lavaTank.getFluidAmount() < portion) {
            return false;
        }
        lavaTank.drain(portion, true);
        // Each portion lasts 20 ticks whatever its size, so speed modules raise fuel use per tick.
        timer = FUEL_TICKS;
        active = true;
        return true;
    }

    // moves the output into the inventory on the ejector module's side, as much as fits
    private void eject() {
        // With no ejector module, or one with no direction stored, the direction is UNKNOWN and
        // nothing moves.
        ForgeDirection dir = ModuleType.getDirection(getEjectorStack());
        ItemStack out = inventory[6];
        if(out == null || dir == ForgeDirection.UNKNOWN) {
            return;
        }
        // The target is the block one step from this tile along the ejector's direction.
        TileEntity next = field_145850_b.func_147438_o(field_145851_c + dir.offsetX, field_145848_d + dir.offsetY, field_145849_e + dir.offsetZ);
        if(!(next instanceof IInventory)) {
            return;
        }
        IInventory inv = (IInventory) next;
        for(int i = 0; i < inv.func_70302_i_() && out.field_77994_a > 0; i++) {
            ItemStack there = inv.func_70301_a(i);
            // Room is the smaller of the target's slot limit and the item's own max stack, less
            // what the slot already holds; e.g. limit 64, 50 matching items there and 40 in the
            // output moves 14 and leaves 26.
            int room = Math.min(inv.func_70297_j_(), out.func_77976_d()) - (there == null ? 0 : there.field_77994_a);
            // Skips full slots, slots that reject the item, and slots holding a different item or
            // different NBT tags.
            if(room <= 0 || !inv.func_94041_b(i, out) || there != null && !(there.func_77969_a(out) && ItemStack.func_77970_a(there, out))) {
                continue;
            }
            // Splitting takes items off the output stack itself, so out.field_77994_a drops as
            // items move.
            ItemStack moved = out.func_77979_a(Math.min(room, out.field_77994_a));
            if(there != null) {
                // The moved part is merged with what was already there and written back as one
                // stack.
                moved.field_77994_a += there.field_77994_a;
            }
            inv.func_70299_a(i, moved);
            func_70296_d();
        }
        // The output slot is cleared once all of it has moved, so no zero-size stack stays behind.
        if(out.field_77994_a <= 0) {
            inventory[6] = null;
        }
    }

    /**
     * Every face gets the same list; with 23 slots it has 17 entries, and slots 0 to 5 are never
     * offered.
     */
    @Override
    public int[] func_94128_d(int p_94128_1_) {
        // melting slots from 7 upwards, followed by the output slot 6
        int[] slots = new int[this.func_70302_i_() - 6];
        for(int k = 7; k < this.func_70302_i_(); ++k) {
            slots[k - 7] = k;
        }
        slots[slots.length - 1] = 6;
        return slots;
    }

    /**
     * Automated insertion accepts only items with a smeltery result, and only into melting slots
     * within the current size; the face is ignored.
     */
    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int p_102007_3_) {
        if(slot >= 7 && slot < this.func_70302_i_() && itemStack != null) {
            FluidStack result = Smeltery.getSmelteryResult(itemStack);
            return result != null;
        }
        return false;
    }

    /**
     * Automated extraction works only on the output slot, and only when it holds something.
     */
    @Override
    public boolean func_102008_b(int slot, ItemStack p_102008_2_, int p_102008_3_) {
        return slot == 6 && func_70301_a(6) != null;
    }

    /**
     * Each slot holds at most one item, so every melting slot heats a single item at a time.
     */
    @Override
    public int func_70297_j_() {
        return 1;
    }

    /**
     * Slot validity follows the same rule as automated insertion, so module and output slots
     * report every item as invalid.
     */
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        return this.func_102007_a(slot, itemStack, 0);
    }

    public FluidStack getSmelteryResult(ItemStack stack) {
        return Smeltery.getSmelteryResult(stack);
    }

    /**
     * Returns the first EJECTOR module in slots 0–4, or null when there is none.
     */
    public ItemStack getEjectorStack() {
        for(int i = 0; i < 5; i++) {
            ItemStack st = inventory[i];
            if(st != null && st.func_77973_b() instanceof GravitinkerModule) {
                if(((GravitinkerModule) st.func_77973_b())
                        .getModuleType() == ModuleType.EJECTOR) {
                    return st;
                }
            }
        }
        return null;
    }

    /**
     * Scales by the first SPEED module's multiplier, truncated to int: 100 × 1.5 = 150, and 100 ×
     * 5 = 500 at size 4.
     */
    private int applySpeed(int speed) {
        for(int i = 0; i < 5; i++) {
            ItemStack st = inventory[i];
            if(st != null && st.func_77973_b() instanceof GravitinkerModule) {
                if(((GravitinkerModule) st.func_77973_b())
                        .getModuleType() == ModuleType.SPEED) {
                    speed *= ((GravitinkerModule) st.func_77973_b())
                            .getSpeedMultiplier(st.field_77994_a);
                    return speed;
                }
            }
        }
        return speed;
    }

    /**
     * Divides by the first SMELTLING module's multiplier, truncated to int; e.g. 1,000 / 1.5
     * leaves 666.
     */
    public int applySmelting(int speed) {
        for(int i = 0; i < 5; i++) {
            ItemStack st = inventory[i];
            if(st != null && st.func_77973_b() instanceof GravitinkerModule) {
                if(((GravitinkerModule) st.func_77973_b())
                        .getModuleType() == ModuleType.SMELTLING) {
                    speed /= ((GravitinkerModule) st.func_77973_b())
                            .getSmeltMultiplier(st.field_77994_a);
                    return speed;
                }
            }
        }
        return speed;
    }

    /**
     * Fuel scaling also keys on the SPEED module, using its drain multiplier; e.g. 10 mB × 8 = 80
     * mB at size 4.
     */
    private int applyLiquidMultiplier(int drain) {
        for(int i = 0; i < 5; i++) {
            ItemStack st = inventory[i];
            if(st != null && st.func_77973_b() instanceof GravitinkerModule) {
                if(((GravitinkerModule) st.func_77973_b())
                        .getModuleType()== ModuleType.SPEED) {
                    drain *= ((GravitinkerModule) st.func_77973_b())
                            .getDrainMultiplier(st.field_77994_a);
                    return drain;
                }
            }
        }
        return drain;
    }

    /**
     * Needed heat is the smeltery melting temperature × 20 for occupied slots and 0 for empty
     * ones; the array's length follows the current size.
     */
    private int[] computeMeltingTemps() {
        int[] meltingTemps = new int[this.func_70302_i_() - 7];
        for(int i = 7; i < this.func_70302_i_(); ++i) {
            if(inventory[i] != null) {
                meltingTemps[i - 7] = Smeltery.getLiquifyTemperature(func_70301_a(i)).intValue() * 20;
            } else {
                meltingTemps[i - 7] = 0;
            }
        }
        neededTemps = meltingTemps;
        return meltingTemps;
    }

    /**
     * The index is slot − 7.
     */
    public int getProcessTime(int i) {
        return processTimes[i];
    }

    /**
     * Indexes past the current array, as after the size shrinks, read as 10,000.
     */
    public int getNeededTemp(int i) {
        return i < neededTemps.length ? neededTemps[i] : 10_000;
    }

    /**
     * Starts at 32,000 and multiplies once for every LIQUID module in slots 0–4, unlike the other
     * lookups, which stop at the first match; e.g. one size-3 module gives 32,000 × 16 = 512,000.
     */
    public int getLiquidCapacity() {
        int capacity = 32_000;

        for(int i = 0; i < 5; i++) {
            ItemStack st = inventory[i];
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
        return inventorySize;
    }

    /**
     * Slots beyond the current size read as empty, even though the array may still hold items
     * there.
     */
    @Override
    public ItemStack func_70301_a(int i) {
        if (i >= 0 && i < this.func_70302_i_())
            return inventory[i];
        return null;
    }

    /**
     * A slot holding stackSize items or fewer is emptied and its stack returned whole; otherwise
     * stackSize items are split off.
     */
    @Override
    public ItemStack func_70298_a(int idSlot, int stackSize) {
        if (idSlot >= 0 && idSlot < this.func_70302_i_()) {
            if (this.inventory[idSlot] != null) {
                ItemStack itemstack;

                if (this.inventory[idSlot].field_77994_a <= stackSize) {
                    itemstack = this.inventory[idSlot];
                    this.inventory[idSlot] = null;
                    this.func_70296_d();
                    return itemstack;
                } else {
                    itemstack = this.inventory[idSlot].func_77979_a(stackSize);

                    if (this.inventory[idSlot].field_77994_a == 0) {
                        this.inventory[idSlot] = null;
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

    /**
     * Empties the slot and returns what it held.
     */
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

    /**
     * Stores a copy of the given stack, so later changes to the caller's stack do not reach the
     * slot; out-of-range slots are ignored.
     */
    @Override
    public void func_70299_a(int slot, ItemStack itemStack) {
        if (slot >= 0 && slot < this.func_70302_i_()) {
            if (itemStack == null) {
                this.inventory[slot] = null;
                this.func_70296_d();
                return;
            }
            this.inventory[slot] = itemStack.func_77946_l();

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

    /**
     * Usable while the tile is valid and the player is within 8 blocks of its centre (squared
     * distance 64).
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return !this.func_145837_r() && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    /**
     * All 263 array slots are saved under "stack" + index, not just the current size, so items
     * past a shrunk size survive a reload.
     */
    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        for (int i = 0; i < 263; ++i) {
            if (this.inventory[i] != null) {
                NBTTagCompound tagStack = new NBTTagCompound();
                this.inventory[i].func_77955_b(tagStack);
                tag.func_74782_a("stack" + i, tagStack);
            }
        }
        writeCustomNBT(tag);
        // Saved as an int here, while the description packet sends it as a byte.
        tag.func_74768_a("rotation", rotation);
    }

    /**
     * Shared by saving and the description packet, so clients receive heat, tanks, work mode,
     * casting state and slot count, but not the items.
     */
    public void writeCustomNBT(NBTTagCompound tag) {
        tag.func_74783_a("process", processTimes);
        tag.func_74783_a("need", neededTemps);
        tag.func_74782_a("lavaTank", this.lavaTank.writeToNBT());
        tag.func_74782_a("mainLiquidTank", this.mainTank.writeNBT());
        // Stored by ordinal, so the order of the WorkMode constants must stay fixed for saved data
        // to read back.
        tag.func_74768_a("work", this.work.ordinal());
        tag.func_74782_a("liquid", this.castingProcess.writeToNBT(new NBTTagCompound()));
        tag.func_74768_a("sizeInventory", this.inventorySize);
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
                this.inventory[i] = ItemStack.func_77949_a(tag.func_74775_l("stack" + i));
            }
        }
        func_70296_d();
    }

    public void readCustomNBT(NBTTagCompound tag) {
        processTimes = tag.func_74759_k("process");
        neededTemps = tag.func_74759_k("need");
        this.lavaTank.readFromNBT(tag.func_74775_l("lavaTank"));
        this.mainTank.readNBT(tag.func_74775_l("mainLiquidTank"));
        this.work = WorkMode.values()[tag.func_74762_e("work")];
        this.castingProcess.readFromNBT(tag.func_74775_l("liquid"));
        inventorySize = tag.func_74762_e("sizeInventory");
        rotation = tag.func_74762_e("rotation");
    }

    // fuel goes to the lava tank, any other fluid from the sides to the main tank
    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        // A non-fuel fluid pushed in from the top still goes to the lava tank, which refuses it,
        // so nothing is filled.
        if(from == ForgeDirection.UP || Smeltery.isSmelteryFuel(resource.getFluid())) {
            return lavaTank.fill(resource, doFill);
        } else {
            return mainTank.fill(resource, doFill);
        }
    }

    /**
     * From the top, lava-tank fluid drains only when it equals the request; other faces drain a
     * matching fluid from the main tank.
     */
    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        if(from == ForgeDirection.UP) {
            return resource.isFluidEqual(lavaTank.getFluid()) ? lavaTank.drain(resource.amount, doDrain) : null;
        } else {
            return mainTank.drainMatching(resource, doDrain);
        }
    }

    /**
     * Draining by amount uses the lava tank from the top and the main tank from every other face.
     */
    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        if(from == ForgeDirection.UP) {
            return lavaTank.drain(maxDrain, doDrain);
        } else {
            return mainTank.drain(maxDrain, doDrain);
        }
    }

    /**
     * Fuel is accepted from any face; other fluids come only from the sides, and only while the
     * main tank reports room.
     */
    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        if(from == ForgeDirection.UP || Smeltery.isSmelteryFuel(fluid)) {
            return Smeltery.isSmelteryFuel(fluid);
        } else {
            return !Smeltery.isSmelteryFuel(fluid) && mainTank.isNotFull();
        }
    }

    /**
     * Sides never give fuel and drain only the main tank's base fluid.
     */
    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        if(from == ForgeDirection.UP) {
            return Smeltery.isSmelteryFuel(fluid);
        } else {
            if(Smeltery.isSmelteryFuel(fluid)) {
                return false;
            } else {
                return mainTank.getBaseFluid() != null && mainTank.getBaseFluid().getFluid().equals(fluid);
            }
        }
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        if(from == ForgeDirection.UP) {
            return new FluidTankInfo[]{lavaTank.getInfo()};
        } else {
            return mainTank.getInfos();
        }
    }

    /**
     * Builds the packet clients receive: the custom tag plus rotation written as a byte tag, which
     * onDataPacket checks for by type.
     */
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
        // Captured before readCustomNBT, which also sets rotation from this tag.
        int oldRotation = rotation;
        readCustomNBT(tag);

        // Type 1 is the NBT byte tag, matching how the description packet writes rotation.
        if(tag.func_150297_b("rotation", 1)) {
            byte newRotation = tag.func_74771_c("rotation");

            // re-render the block only when the rotation actually changed
            if(oldRotation != newRotation) {
                rotation = newRotation;
                field_145850_b.func_147458_c(field_145851_c, field_145848_d, field_145849_e, field_145851_c, field_145848_d, field_145849_e);
            }
        }
    }

    // sends the tile's description to the players nearby; the client has nothing to send
    public void sendUpdate() {
        if(!field_145850_b.field_72995_K) {
            TileUpdateUtil.sendToNearbyPlayers(this);
        }
    }

    /**
     * Changing the mode always restarts the casting process, even when the mode stays the same.
     */
    public void setWork(WorkMode newWork) {
        this.work = newWork;
        this.castingProcess.reset();
    }

    public LavaTank getLavaTank() {
        return lavaTank;
    }

    public MultiFluidTank getMainTank() {
        return mainTank;
    }

    public WorkMode getWork() {
        return work;
    }

    public CastingProcess getCastingProcess() {
        return castingProcess;
    }

    public List<EntityPlayer> getPlayers() {
        return players;
    }
}
