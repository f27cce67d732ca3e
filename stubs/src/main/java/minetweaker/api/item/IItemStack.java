// Stand-in for MineTweaker3's IItemStack: a script's item, around the game's ItemStack.
package minetweaker.api.item;

public interface IItemStack {
    Object getInternal();
}
