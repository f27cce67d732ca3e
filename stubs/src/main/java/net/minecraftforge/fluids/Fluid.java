// Stand-in for Forge's Fluid: a named fluid (no icons: nothing is drawn here).
package net.minecraftforge.fluids;

import net.minecraft.util.IIcon;

public class Fluid {
    private final String name;

    public Fluid(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public IIcon getIcon() {
        return null;
    }

    public IIcon getIcon(FluidStack stack) {
        return getIcon();
    }

    public String getLocalizedName(FluidStack stack) {
        return name;
    }
}
