// Stand-in for Forge's FluidRegistry: fluids by name, with water and lava.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new HashMap<>();
    public static final Fluid WATER = register(new Fluid("water"));
    public static final Fluid LAVA = register(new Fluid("lava"));

    public static Fluid register(Fluid fluid) {
        return FLUIDS.computeIfAbsent(fluid.getName(), k -> fluid);
    }

    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }
}
