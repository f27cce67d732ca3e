// Stand-in for Minecraft 1.7.10's GuiContainer: background, then each slot; a click on a slot clicks it
// in the container.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for(Object slot : field_147002_h.field_75151_b) {
            func_146977_a((Slot) slot);
        }
    }

    public void func_146977_a(Slot slot) {}

    public boolean func_146981_a(Slot slot, int mouseX, int mouseY) {
        int x = mouseX - field_147003_i, y = mouseY - field_147009_r;
        return x >= slot.field_75223_e - 1 && x < slot.field_75223_e + 17 && y >= slot.field_75221_f - 1 && y < slot.field_75221_f + 17;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        for(Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            if(func_146981_a(slot, mouseX, mouseY)) {
                // The mode is always 0 here; the game also handles shift-clicks, drags and clicks
                // outside the window.
                func_146984_a(slot, slot.field_75222_d, mouseButton, 0);
                return;
            }
        }
    }

    public void func_146984_a(Slot slot, int slotId, int mouseButton, int clickType) {
        // Clicks the container directly; the game goes through the player controller, which also
        // tells the server.
        field_147002_h.func_75144_a(slotId, mouseButton, clickType, field_146297_k.field_71439_g);
    }
}
