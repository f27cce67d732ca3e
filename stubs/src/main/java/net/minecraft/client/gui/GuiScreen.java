// Stand-in for Minecraft 1.7.10's GuiScreen: size, buttons, mouse events from the Mouse stand-in;
// it keeps the hovering text it was last given.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public List field_146292_n = new ArrayList();
    protected FontRenderer field_146289_q;
    private int eventButton = -1;
    public List hoveringText;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73876_c() {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if(mouseButton != 0) {
            return;
        }
        for(Object o : new ArrayList<>(field_146292_n)) {
            GuiButton button = (GuiButton) o;
            if(button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                func_146284_a(button);
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {}

    protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceLastClick) {}

    protected void func_146284_a(GuiButton button) {}

    public void func_146274_d() {
        // Event coordinates are passed on raw and the drag time is always 0; the game scales x and
        // y to the screen, flips y, and passes the elapsed time.
        int x = Mouse.getEventX(), y = Mouse.getEventY(), button = Mouse.getEventButton();
        if(Mouse.getEventButtonState()) {
            eventButton = button;
            func_73864_a(x, y, button);
        } else if(button != -1) {
            eventButton = -1;
            func_146286_b(x, y, button);
        } else if(eventButton != -1) {
            func_146273_a(x, y, eventButton, 0);
        }
    }

    protected void drawHoveringText(List textLines, int x, int y, FontRenderer font) {
        hoveringText = textLines;
    }
}
