// Stand-in for MineTweaker3's MineTweakerAPI: the registered @ZenClass classes and the applied
// actions. run() calls a script line "method(<item>)" on a registered class; reload() undoes what
// the scripts applied, as a script reload does.
package minetweaker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cpw.mods.fml.common.registry.GameRegistry;

import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenMethod;

public class MineTweakerAPI {
    public static final List<Class<?>> classes = new ArrayList<>();
    public static final List<IUndoableAction> applied = new ArrayList<>();

    public static void registerClass(Class<?> type) {
        classes.add(type);
    }

    public static void apply(IUndoableAction action) {
        action.apply();
        applied.add(action);
    }

    public static void reload() {
        for(int i = applied.size() - 1; i >= 0; i--) {
            if(applied.get(i).canUndo()) {
                applied.get(i).undo();
            }
        }
        applied.clear();
    }

    /**
     * Understands only one call with one bracketed item. MineTweaker itself runs full ZenScript
     * scripts.
     */
    public static void run(String line) throws ReflectiveOperationException {
        Matcher call = Pattern.compile("(\\w+)\\(<([^>]+)>\\);?").matcher(line.trim());
        if(!call.matches()) {
            throw new IllegalArgumentException(line);
        }
        ItemStack stack = new ItemStack(GameRegistry.items.get(call.group(2)));
        IItemStack item = () -> stack;
        for(Class<?> type : classes) {
            for(Method method : type.getMethods()) {
                if(method.isAnnotationPresent(ZenMethod.class) && method.getName().equals(call.group(1))) {
                    method.invoke(null, item);
                    return;
                }
            }
        }
        throw new NoSuchMethodException(call.group(1));
    }
}
