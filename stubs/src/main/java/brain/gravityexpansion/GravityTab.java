// Stand-in for the gravityexpansion helper classes' creative tab.
package brain.gravityexpansion;

import net.minecraft.creativetab.CreativeTabs;

public class GravityTab extends CreativeTabs {
    public static final GravityTab instance = new GravityTab();

    private GravityTab() {
        super("gravityexpansion");
    }
}
