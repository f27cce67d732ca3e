// Stand-in for Tinkers' Construct's Smeltery registry: melting (item -> fluid and temperature),
// fuels (lava from the start) and alloys.
package tconstruct.library.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class Smeltery {
    private static final Map<List<Object>, FluidStack> RESULTS = new HashMap<>();
    private static final Map<List<Object>, Integer> TEMPERATURES = new HashMap<>();
    private static final Set<Fluid> FUELS = new HashSet<>(Set.of(FluidRegistry.LAVA));
    private static final Map<FluidStack, FluidStack[]> ALLOYS = new HashMap<>();

    private static List<Object> key(ItemStack stack) {
        return List.of(stack.func_77973_b(), stack.func_77960_j());
    }

    public static void addMelting(ItemStack input, int temperature, FluidStack liquid) {
        RESULTS.put(key(input), liquid);
        TEMPERATURES.put(key(input), temperature);
    }

    public static FluidStack getSmelteryResult(ItemStack input) {
        FluidStack result = input == null ? null : RESULTS.get(key(input));
        return result == null ? null : result.copy();
    }

    public static Integer getLiquifyTemperature(ItemStack input) {
        return input == null ? 20 : TEMPERATURES.getOrDefault(key(input), 20);
    }

    // the mod asks only whether a fluid is a fuel, so power and duration are not kept
    public static void addSmelteryFuel(Fluid fluid, int power, int duration) {
        FUELS.add(fluid);
    }

    public static boolean isSmelteryFuel(Fluid fluid) {
        return FUELS.contains(fluid);
    }

    public static void addAlloyMixing(FluidStack result, FluidStack... inputs) {
        ALLOYS.put(result, inputs);
    }

    // takes one portion of each alloy whose inputs are all in the list out of it; returns the alloys made
    public static ArrayList<FluidStack> mixMetals(ArrayList<FluidStack> moltenMetal) {
        ArrayList<FluidStack> made = new ArrayList<>();
        ALLOYS.forEach((result, inputs) -> {
            boolean all = Arrays.stream(inputs).allMatch(in -> moltenMetal.stream().anyMatch(m -> m.isFluidEqual(in) && m.amount >= in.amount));
            if(all) {
                for(FluidStack in : inputs) {
                    moltenMetal.stream().filter(m -> m.isFluidEqual(in)).findFirst().get().amount -= in.amount;
                }
                made.add(result.copy());
            }
        });
        return made;
    }
}
