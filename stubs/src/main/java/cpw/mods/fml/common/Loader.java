// Stand-in for FML's Loader: loads @Mod classes as FML does (instance, sided proxy, then the
// preInit, init and postInit events) and answers which mods are loaded.
package cpw.mods.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class Loader {
    private static final Set<String> MODS = new LinkedHashSet<>();

    public static boolean isModLoaded(String modId) {
        return MODS.contains(modId);
    }

    public static Set<String> loadedMods() {
        return MODS;
    }

    // otherMods count as loaded beside the given @Mod classes; client picks the client proxies
    public static List<Object> loadMods(boolean client, Collection<String> otherMods, String... modClasses) throws Exception {
        MODS.clear();
        MODS.addAll(otherMods);
        List<Object> mods = new ArrayList<>();
        for(String name : modClasses) {
            Class<?> type = Class.forName(name);
            // The dependencies string is never read here, so mods load in the order given. FML
            // sorts mods by their dependencies and stops when a required one is missing.
            MODS.add(type.getAnnotation(Mod.class).modid());
            Object mod = type.getDeclaredConstructor().newInstance();
            for(Field field : type.getDeclaredFields()) {
                Object owner = Modifier.isStatic(field.getModifiers()) ? null : mod;
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if(field.isAnnotationPresent(Mod.Instance.class)) {
                    field.set(owner, mod);
                } else if(proxy != null) {
                    field.set(owner, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
                }
            }
            mods.add(mod);
        }
        for(Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for(Object mod : mods) {
                for(Method method : mod.getClass().getMethods()) {
                    if(method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                        method.invoke(mod, event);
                    }
                }
            }
        }
        return mods;
    }
}
