// Stand-in for Forge's Fluid: a named fluid with an icon of its name, as the client has once its
// textures are loaded (nothing is drawn here).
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
        return () -> name;
    }

    public IIcon getIcon(FluidStack stack) {
        return getIcon();
    }

    public String getLocalizedName(FluidStack stack) {
        return name;
    }
}
