// Stand-in for Tinkers' Construct's ToolCore: a tool and the part items it is made of.
package tconstruct.library.tools;

import net.minecraft.item.Item;

public class ToolCore extends Item {
    private final String name;
    private final Item head;
    private final Item handle;
    private final Item accessory;
    private final Item extra;

    /**
     * Tinkers' Construct's ToolCore is abstract; its subclasses override these part getters.
     */
    public ToolCore(String name, Item head, Item handle, Item accessory, Item extra) {
        this.name = name;
        this.head = head;
        this.handle = handle;
        this.accessory = accessory;
        this.extra = extra;
    }

    public String getToolName() { return name; }

    public Item getHeadItem() { return head; }

    public Item getHandleItem() { return handle; }

    public Item getAccessoryItem() { return accessory; }

    public Item getExtraItem() { return extra; }
}
