// Stand-in for Tinkers' Construct's ToolMaterial.
package tconstruct.library.tools;

public class ToolMaterial {
    public final String materialName;

    public ToolMaterial(String name) {
        materialName = name;
    }
}
