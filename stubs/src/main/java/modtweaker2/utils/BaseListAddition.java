// Stand-in for ModTweaker2's BaseListAddition: an undoable action over a list of recipes.
package modtweaker2.utils;

import java.util.List;

import minetweaker.IUndoableAction;

public abstract class BaseListAddition<T> implements IUndoableAction {
    protected final String name;
    protected final List<T> recipes;

    protected BaseListAddition(String name, List<T> recipes) {
        this.name = name;
        this.recipes = recipes;
    }

    protected abstract String getRecipeInfo(T recipe);
}
