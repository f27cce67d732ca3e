// Stand-in for ModTweaker2's TweakerPlugin: makes a plugin class once its mod id is loaded.
package modtweaker2.utils;

import cpw.mods.fml.common.Loader;

public class TweakerPlugin {
    public static void register(String modId, Class<?> plugin) {
        if(Loader.isModLoaded(modId)) {
            try {
                plugin.getDeclaredConstructor().newInstance();
            } catch(ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
