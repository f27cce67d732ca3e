package com.elvelix.gravitinker;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;

import tconstruct.library.TConstructRegistry;
import tconstruct.library.crafting.CastingRecipe;

/**
 * Idle, it picks a recipe from the tank fluid and the cast in slot 5. It then drains at most 144
 * mB every getCastTicks ticks until amount reaches the cost, and finally puts the result into slot 6.
 */
public class CastingProcess {

    final GravitinkerTile tinker;
    CastingRecipe recipe;

    int amount;
    int ticks;

    FluidStack currentFluid;

    boolean finished = false;

    int progress = 0;

    public CastingProcess(GravitinkerTile tinker){
        this.tinker = tinker;
    }

    public void update(){
        if (ticks > 0){
            ticks--;
            updateProgress();
            return;
        }
        if (recipe != null && currentFluid != null) {
            int cost = recipe.castingMetal.amount;
            // If the output cannot take the result, amount is kept, progress stays at 100 and
            // insertion is retried on the next tick.
            if (amount >= cost) {
                if (insertOutput(recipe.getResult())){
                    // Only recipes flagged consumeCast take one item from slot 5.
                    if (recipe.consumeCast)
                        tinker.func_70298_a(5, 1);
                    amount = 0;
                    finished = true;
                    progress = 0;
                } else {
                    progress = 100;
                }
            } else {
                MultiFluidTank tank = tinker.getMainTank();
                // The drain is simulated first and done for real only if the full amount is
                // available, so partial amounts are never taken. For example, cost 288 and amount
                // 144 give a drain of 144.
                int drain = Math.min(cost - amount, 144);
                FluidStack res = tank.drainMatching(new FluidStack(currentFluid.getFluid(), drain), false);
                 if (res != null && res.amount == drain){
                     tank.drainMatching(new FluidStack(currentFluid.getFluid(), drain), true);
                     amount += drain;
                 }
                // The wait restarts whether or not the drain succeeded.
                ticks = getCastTicks();
                updateProgress();
            }
        } else {
            MultiFluidTank tank = tinker.getMainTank();
            FluidStack fluid = tank.getBaseFluid();
            if (fluid == null){
                // When the tank reports no fluid, selectBase is called once and the check is repeated;
                // if it is still empty, the process waits 30 ticks.
                tank.selectBase();
                fluid = tank.getBaseFluid();
                if (fluid == null){
                    ticks = 30;
                    return;
                }
            }
            ItemStack cast = tinker.func_70301_a(5);
            if (cast == null) {
                ticks = 30;
                tinker.setWork(WorkMode.NONE);
                return;
            }
            // The lookup uses a size-1 copy, so the stack in slot 5 is left unchanged.
            if (cast.field_77994_a > 1){
                cast = cast.func_77946_l();
                cast.field_77994_a = 1;
            }
            recipe = TConstructRegistry.getBasinCasting().getCastingRecipe(fluid, cast);
            if (recipe == null) {
                ticks = 30;
                tinker.setWork(WorkMode.NONE);
                return;
            }
            progress = 0;
            currentFluid = fluid;
            amount = 0;
        }
    }

    /**
     * Clears recipe, fluid, finished and progress, but leaves amount and ticks as they are.
     */
    public void reset(){
        recipe = null;
        currentFluid = null;
        finished = false;
        progress = 0;
    }

    public int getCastTicks(){
        return tinker.applySmelting(22);
    }

    private void updateProgress() {
        if (recipe == null) {
            progress = 0;
            return;
        }
        // Example for small recipes: cost 144, 20 ticks, amount 144, ticks 10 gives 144 * 10 /
        // 2880 = 50%.
        if (recipe.castingMetal.amount <= 144) {
            int countTick = getCastTicks();
            int current = amount * (countTick - ticks);
            int sumTicks = recipe.castingMetal.amount * countTick;
            progress = (int) ((double) current / sumTicks * 100);
        } else {
            int countTick = getCastTicks();
            // Example for large recipes: cost 288, 20 ticks: sumTicks = 40 + 2 + 20 = 62. At
            // amount 144 current is 21, so progress is 33% after integer truncation.
            int countCycle = recipe.castingMetal.amount / 144;
            int sumTicks = (countCycle * countTick) + countCycle + countTick;
            int finishCycle = amount / 144;
            int current = finishCycle * countTick + finishCycle;
            progress = (int) ((double) current / sumTicks * 100);
        }
    }

    public int getProgress() {
        return progress;
    }

    private boolean insertOutput(ItemStack stack) {
        ItemStack pre = tinker.func_70301_a(6);
        if (pre == null) {
            tinker.func_70299_a(6, stack.func_77946_l());
            return true;
        } else if (pre.func_77969_a(stack) && ItemStack.func_77970_a(pre, stack)) {
            if (stack.field_77994_a + pre.field_77994_a <= pre.func_77976_d()){
                pre.field_77994_a += stack.field_77994_a;
                return true;
            }
        }
        return false;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag){
        tag.func_74768_a("amount", amount);
        tag.func_74768_a("tick", ticks);
        NBTTagCompound recipeTag = new NBTTagCompound();
        // The recipe is saved as its cast and fluid and looked up again on load. If no registered
        // recipe matches, recipe becomes null.
        if (this.recipe != null){
            if (this.recipe.cast != null){
                recipeTag.func_74782_a("cast", this.recipe.cast.func_77955_b(new NBTTagCompound()));
            }
            recipeTag.func_74782_a("fluid", this.recipe.castingMetal.writeToNBT(new NBTTagCompound()));
            tag.func_74782_a("recipe", recipeTag);
        }

        if (this.currentFluid != null)
            tag.func_74782_a("fluid", currentFluid.writeToNBT(new NBTTagCompound()));

        tag.func_74757_a("finish", finished);
        tag.func_74768_a("progress", progress);

        return tag;
    }

    public void readFromNBT(NBTTagCompound tag){
        amount = tag.func_74762_e("amount");
        ticks = tag.func_74762_e("tick");
        if (tag.func_74764_b("fluid"))
            this.currentFluid = FluidStack.loadFluidStackFromNBT(tag.func_74775_l("fluid"));
        else
            this.currentFluid = null;
        if (tag.func_74764_b("recipe")){
            NBTTagCompound recipeTag = tag.func_74775_l("recipe");
            FluidStack fluid = FluidStack.loadFluidStackFromNBT(recipeTag.func_74775_l("fluid"));

            ItemStack cast = recipeTag.func_74764_b("cast") ? ItemStack.func_77949_a(recipeTag.func_74775_l("cast")) : null;
            this.recipe = TConstructRegistry.getBasinCasting().getCastingRecipe(fluid, cast);
        } else this.recipe = null;

        this.finished = tag.func_74767_n("finish");
        progress = tag.func_74762_e("progress");
    }

    public int getAmount() {
        return amount;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
