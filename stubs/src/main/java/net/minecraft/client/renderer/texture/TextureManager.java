// Stand-in for Minecraft 1.7.10's TextureManager: binding draws nothing, but a texture missing from
// the classpath is logged once, as the game does.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final Set<String> missing = new HashSet<>();

    public void func_110577_a(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        if(location != TextureMap.field_110575_b && getClass().getClassLoader().getResource(path) == null && missing.add(path)) {
            System.err.println("Failed to load texture: " + location);
        }
    }
}
