/*
 * Client screen for a GravitinkerTile. It draws a lava bar, a stacked multi-fluid column, a scroll
 * knob for slots past the first 31 and per-slot progress bars. It sends packets for mode changes
 * and for choosing the base fluid. Each tick, func_73876_c compares the tile's work mode and
 * inventory size with cached copies and rebuilds the buttons or the scroll tables only when one
 * changes. In each frame, func_73863_a clears tooltip and scrollHovered; the background pass then
 * fills them and fluidAreas, which are read later to draw the tooltip, start a knob drag and
 * resolve a click on a fluid.
 */
package com.elvelix.gravitinker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.vecmath.TexCoord2f;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class SmelteryGui extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("gravitinker", "smelteryside.png");

    private final GravitinkerTile smeltery;
    /**
     * Set by whichever fluid bar is under the mouse, then drawn last.
     */
    private List<String> tooltip;
    /**
     * Maps a segment's screen y-range (x is the top, y is the bottom) to its fluid. It is cleared
     * and refilled on every drawFluidBars call and read by func_73864_a.
     */
    private HashMap<TexCoord2f, FluidStack> fluidAreas = new HashMap<>();
    private WorkMode lastMode;
    /**
     * True while the work mode is not NONE. It is refreshed each frame, and func_146977_a reads it
     * to decide whether slot 6 gets a progress frame.
     */
    boolean modeActive = false;

    /**
     * The offset passed to scrollSlots, kept between 0 and the rounded-up count of hidden slots. A
     * drag always lands on a multiple of 3; the wheel may not.
     */
    private int scrollOffset = 0;
    private int lastSize = -1;
    /**
     * Recomputed in every background pass from the knob's box.
     */
    private boolean scrollHovered = false;
    /**
     * Set when a press arrives over the knob and cleared on any release.
     */
    private boolean scrolling = false;
    /**
     * Maps the knob's y-range (top and bottom, relative to the track) to the row-start offset for
     * that range, for drag lookups.
     */
    private HashMap<TexCoord2f, Integer> scrollSlotByRange = new HashMap<>();
    /**
     * Maps an offset to the knob's y-range; rendering reads its top.
     */
    private HashMap<Integer, TexCoord2f> scrollRangeByStep = new HashMap<>();

    public SmelteryGui(GravitinkerTile container, EntityPlayer player) {
        super(new TinkerContainer(container, player));
        this.field_146999_f = 270;
        this.field_147000_g = 256;
        smeltery = container;
        // These snapshots make the first func_73876_c react only to a real change of mode or size.
        lastMode = container.getWork();
        lastSize = container.func_70302_i_();
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // func_146284_a reads lastMode to decide which packet a button sends, so lastMode must
        // change together with the buttons.
        if (lastMode != smeltery.getWork()) {
            updateButtons();
            lastMode = smeltery.getWork();
        }
        // A size change alters both which slots exist and how far the list can scroll, so both are
        // refreshed here and the offset goes back to 0.
        if (lastSize != smeltery.func_70302_i_()) {
            ((TinkerContainer) this.field_147002_h).updateSlotVisibility();
            lastSize = smeltery.func_70302_i_();
            updateScrollRanges();
        }
    }

    private void updateScrollRanges() {
        this.scrollOffset = 0;

        // Slots past the first 31 are rounded up to whole rows of 3. For example, 38 slots leave
        // 7, and 7 % 3 == 1 makes it 9.
        int slotsNotRendered = smeltery.func_70302_i_() - 31;
        if (slotsNotRendered % 3 == 1) {
            slotsNotRendered += 2;
        } else if (slotsNotRendered % 3 == 2) {
            slotsNotRendered++;
        }
        // size counts the hidden rows, and each row step moves the knob 127/size px, rounded up.
        // With 9 hidden slots, size is 3 and the knob tops are 0, 43, 85 and 127 for steps 0 to 3.
        int size = (int) Math.ceil(slotsNotRendered / 3.0);
        int maxScrollOffset = 127;

        this.scrollRangeByStep.clear();
        this.scrollSlotByRange.clear();
        // Each offset from 0 to slotsNotRendered gets an entry, and offsets in one row share an
        // equal range key. With fewer than 31 slots, the value is negative (Java's % keeps the
        // sign, so it isn't rounded) and the maps stay empty. With exactly 31, size is 0 and
        // 127/0f*0 is NaN, which casts to 0.
        for (int scroll = 0; scroll <= slotsNotRendered; scroll++) {
            int currentStep = scroll / 3;
            int renderScroll = (int) Math.ceil(maxScrollOffset / (float) size * currentStep);
            renderScroll = Math.min(Math.max(0, renderScroll), 271);

            TexCoord2f tx = new TexCoord2f(renderScroll, renderScroll + 15);
            scrollRangeByStep.put(scroll, tx);
            int sc = scroll;
            // Round down to the row start; for example, 7 becomes 6.
            if (sc % 3 == 1) {
                sc = sc - 1;
            } else if (sc % 3 == 2) {
                sc = sc - 2;
            }
            scrollSlotByRange.put(tx, sc);
        }
        ((TinkerContainer) this.field_147002_h).scrollSlots(0);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        updateButtons();
        ((TinkerContainer) this.field_147002_h).scrollSlots(scrollOffset);
        // This resets scrollOffset to 0 and calls scrollSlots(0), which overrides the call just
        // before, so the screen opens at the top.
        updateScrollRanges();
    }

    private void updateButtons() {
        this.field_146292_n.clear();
        // Both modes put id 0 in the same place, so func_146284_a tells them apart by lastMode. Id
        // 1 exists only while idle.
        if (smeltery.getWork() != WorkMode.NONE) {
            this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 191, this.field_147009_r + 41, 30, 20, "Стоп"));
        } else {
            this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 191, this.field_147009_r + 41, 30, 20, "Цикл"));
            this.field_146292_n.add(new GuiButton(1, this.field_147003_i + 191, this.field_147009_r + 62, 30, 20, "1"));
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // The panel is centred on the screen, and the panel pieces below are placed from this
        // origin.
        int x = (this.field_146294_l / 2) - (this.field_146999_f / 2);
        int y = (this.field_146295_m / 2) - (this.field_147000_g / 2);
        this.func_73729_b(x, y + 36, 121, 0, 98, 158);
        this.func_73729_b(x + 184, y + 18, 192, 158, 64, 98);
        this.func_73729_b(x + 94, y + 36, 0, 90, 94, 76);
        this.func_73729_b(x + 94, y + 112, 0, 166, 176, 90);

        // The fluids are drawn before the overlay below so the overlay blends over them. These
        // calls also set tooltip and fluidAreas for this frame.
        drawFluidBar(mouseX, mouseY);
        drawFluidBars(mouseX, mouseY);

        GL11.glPushMatrix();
        // Uses the top of the knob's range for the current offset. With empty maps, the default
        // gives 0.
        int renderScroll = (int) scrollRangeByStep.getOrDefault(scrollOffset, new TexCoord2f(0, 0)).x;
        GL11.glTranslatef(this.field_147003_i + 78, this.field_147009_r + 44 + renderScroll, 0);
        // Hit test over the knob's 12 x 15 px box at its current position. func_146274_d uses the
        // result to start a drag.
        scrollHovered = mouseX >= this.field_147003_i + 78 && mouseX <= this.field_147003_i + 90 && mouseY >= this.field_147009_r + 44 + renderScroll && mouseY <= this.field_147009_r + 59 + renderScroll;
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // The texture column selects how the knob looks: dragged, hovered or idle.
        this.func_73729_b(0, 0, scrolling ? 231 : scrollHovered ? 243 : 219, 0, 12, 15);
        GL11.glPopMatrix();

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so the overlay's alpha lets the
        // fluids show through.
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        this.func_73729_b(this.field_147003_i + 102, this.field_147009_r + 52, 3, 1, 52, 52);
        GL11.glPushMatrix();
        GL11.glTranslatef(this.field_147003_i + 165, this.field_147009_r + 52, 0);
        // Narrows the 16 px strip to 12 px so it matches the lava bar.
        GL11.glScalef(0.75F, 1, 1);
        this.func_73729_b(0, 0, 3, 1, 16, 52);
        GL11.glPopMatrix();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    /**
     * Draws the lava tank as a 12 px column with its bottom at y + 104. Its height is the fill
     * fraction scaled to 52 px; for example, 3000 of 4000 mB gives 39 px, starting at y + 65.
     */
    private void drawFluidBar(int mouseX, int mouseY) {
        int x = (this.field_146294_l / 2) - (this.field_146999_f / 2);
        int y = (this.field_146295_m / 2) - (this.field_147000_g / 2);

        FluidStack stack = smeltery.getLavaTank().getFluid();
        // With no fluid or no icon, nothing is drawn and no tooltip is set.
        if (stack == null) return;
        IIcon icon = stack.getFluid().getIcon(stack);
        if (icon == null) return;

        int fillHeight = (int) ((stack.amount / (double) smeltery.getLavaTank().getCapacity()) * 52d);
        fillHeight = Math.max(Math.min(52, fillHeight), 0);
        int stY = 104 - fillHeight;
        GL11.glPushMatrix();
        GL11.glTranslatef(x + 165, y + stY, 0);
        // The 16 px icon is stretched by fillHeight/16 to the fill height.
        GL11.glScalef(0.75f, fillHeight / 16f, 1);

        this.field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        this.func_94065_a(0, 0, icon, 16, 16);

        GL11.glPopMatrix();

        // The hover area covers the whole 52 px column, not only the filled part.
        if (mouseX >= x + 165 && mouseX <= x + 177
                && mouseY >= y + 52 && mouseY <= y + 104) {
            this.tooltip = Arrays.asList(
                    stack.getFluid().getLocalizedName(stack),
                    stack.amount + " mB"
            );
        }
    }

    /**
     * Stacks the main tank's fluids upward from y + 104, base fluid first, with each segment
     * sitting on the one below.
     */
    private void drawFluidBars(final int mouseX, final int mouseY) {
        fluidAreas.clear();
        int x1 = (this.field_146294_l / 2) - (this.field_146999_f / 2);
        int y = (this.field_146295_m / 2) - (this.field_147000_g / 2);

        MultiFluidTank tank = smeltery.getMainTank();
        FluidTankInfo[] info = tank.getInfos();
        double size = tank.getCapacity();
        double stY = 104;

        if (tank.getBaseFluid() != null) {
            double h = (tank.getBaseFluid().amount / size) * 52d;

            // A floor of 0.1 px keeps a tiny amount visible and its area clickable.
            h = Math.max(Math.min(52, h), 0.1);
            drawFluidSegment(mouseX, mouseY, tank.getBaseFluid(), h, stY, x1, y);
            fluidAreas.put(new TexCoord2f((float) (y + stY - h), (float) (y + stY)), tank.getBaseFluid());
            stY -= h;
            size -= h;
        }

        // The base fluid has already been drawn, even when info is null.
        if (info == null) return;

        for (FluidTankInfo fluid : info) {
            // Skips empty entries and the base fluid's own entry, so the base is not drawn twice.
            if(fluid.fluid == null || ((tank.getBaseFluid() != null && tank.getBaseFluid().getFluid() == fluid.fluid.getFluid()))) continue;
            double h = (Math.min(fluid.fluid.amount, size) / size) * 52d;
            h = Math.max(Math.min(52, h), 0.1);
            drawFluidSegment(mouseX, mouseY, fluid.fluid, h, stY, x1, y);
            fluidAreas.put(new TexCoord2f((float) (y + stY - h), (float) (y + stY)), fluid.fluid);
            stY -= h;
            size -= h;
        }
    }

    /**
     * Draws one segment with its top at y + stY - h. The 16 px icon is scaled 3.25 times across,
     * to 52 px, and h/16 times down. Hovering over the segment sets the tooltip.
     */
    private void drawFluidSegment(final int mouseX, final int mouseY, final FluidStack fluid, final double h, final double stY, final int x, final int y) {
        if (fluid == null) return;
        if (fluid.getFluid() == null) return;
        IIcon icon = fluid.getFluid().getIcon();
        if (icon == null) return;

        GL11.glPushMatrix();
        GL11.glTranslated(x + 102, y + stY - h, 0);
        GL11.glScalef(3.25f, (float) h / 16f, 1);

        this.field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        this.func_94065_a(0, 0, icon, 16, 16);

        GL11.glPopMatrix();

        if (mouseX >= x + 102 && mouseX <= x + 154
                && mouseY >= y + stY - h && mouseY <= y + stY) {
            this.tooltip = Arrays.asList(
                    fluid.getFluid().getLocalizedName(fluid),
                    fluid.amount + " mB"
            );
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Cleared before super so that a bar the mouse has left leaves no stale text. The
        // background pass inside super sets it again, and drawing it afterwards puts it above
        // everything.
        tooltip = null;
        modeActive = smeltery.getWork() != WorkMode.NONE;
        scrollHovered = false;
        super.func_73863_a(mouseX, mouseY, partialTicks);
        if (tooltip != null) {
            this.drawHoveringText(tooltip, mouseX, mouseY, this.field_146289_q);
        }
    }

    @Override
    public boolean func_146981_a(Slot slot, int p_146981_2_, int p_146981_3_) {
        // Returns false for slots past the tile's current size, so hidden slots never count as
        // under the mouse.
        if (slot != null && slot.field_75224_c == smeltery && slot.getSlotIndex() >= smeltery.func_70302_i_())
            return false;
        return super.func_146981_a(slot, p_146981_2_, p_146981_3_);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);

        // Uses the ranges recorded in the last background pass. The x test spans the fluid column.
        FluidStack stackClick = fluidAreas.entrySet().stream()
                .filter(e -> mouseX >= this.field_147003_i + 102 && mouseX <= this.field_147003_i + 153 && mouseY >= e.getKey().x && mouseY <= e.getKey().y)
                .map(Map.Entry::getValue)
                .findFirst().orElse(null);
        if (stackClick == null) return;
        if (stackClick.getFluid() == null) return;

        // Sends the index that indexOf returns for the stack taken from fluidAreas.
        TinkerNetwork.CHANNEL.sendToServer(new SetBasePacket(smeltery.getMainTank().indexOf(stackClick)));
    }

    @Override
    public void func_146286_b(int p_146286_1_, int p_146286_2_, int p_146286_3_) {
        super.func_146286_b(p_146286_1_, p_146286_2_, p_146286_3_);
        // Releasing any button ends a knob drag.
        scrolling = false;
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, button, timeSinceLastClick);
        if (!scrolling) return;
        // With fewer than 32 slots, no slots are hidden, so dragging does nothing.
        if (this.smeltery.func_70302_i_() - 7 < 25) return;
        int prevScroll = scrollOffset;

        int yc = this.field_147009_r + 44;
        // Above the track top the offset snaps to 0, and past the track end it snaps to the last
        // row. Each branch calls scrollSlots only when the offset changes.
        if (mouseY <= yc) {
            this.scrollOffset = 0;
            if (prevScroll == this.scrollOffset) return;
            ((TinkerContainer) this.field_147002_h).scrollSlots(this.scrollOffset);
            return;
        }

        int maxScroll = this.smeltery.func_70302_i_() - 31;
        if (maxScroll % 3 == 1) {
            maxScroll += 2;
        } else if (maxScroll % 3 == 2) {
            maxScroll++;
        }
        // The knob's top runs down the 127 px track, as in updateScrollRanges.
        if (mouseY >= yc + 127) {
            this.scrollOffset = maxScroll;
            if (prevScroll == this.scrollOffset) return;
            ((TinkerContainer) this.field_147002_h).scrollSlots(this.scrollOffset);
            return;
        }

        // A point between ranges matches nothing and leaves the offset unchanged; with three
        // hidden rows, 60 px below the track top is such a point.
        Map.Entry<TexCoord2f, Integer> currScroll = scrollSlotByRange.entrySet().stream()
                .filter(e -> mouseY >= yc + e.getKey().x && mouseY <= yc + e.getKey().y)
                .findFirst().orElse(null);
        if (currScroll == null) return;
        this.scrollOffset = currScroll.getValue();
        this.scrollOffset = Math.max(Math.min(maxScroll, scrollOffset), 0);
        if (prevScroll == this.scrollOffset) return;
        ((TinkerContainer) this.field_147002_h).scrollSlots(this.scrollOffset);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        // While idle, button 0 sends type 2 and button 1 sends type 1. While working, the single
        // button sends 0.
        if (lastMode == WorkMode.NONE) {
            TinkerNetwork.CHANNEL.sendToServer(new ChangeTypePacket(button.field_146127_k == 0 ? 2 : 1));
        } else {
            TinkerNetwork.CHANNEL.sendToServer(new ChangeTypePacket(0));
        }
    }

    @Override
    public void func_146274_d() {
        // scrollHovered comes from the last background pass, so a press over the knob begins a
        // drag.
        if (scrollHovered && Mouse.getEventButtonState()) {
            scrolling = true;
        }
        super.func_146274_d();
        int dw = Mouse.getEventDWheel();
        if (dw == 0) {
            return;
        }
        int prev = scrollOffset;

        // A wheel delta of -120 gives +3, one row further down the list.
        scrollOffset += dw / -40;

        int maxScroll = smeltery.func_70302_i_() - 31;
        if (maxScroll % 3 == 1) {
            maxScroll += 2;
        } else if (maxScroll % 3 == 2) {
            maxScroll++;
        }

        // With fewer than 31 slots, maxScroll is negative, and the max with 0 keeps the offset at
        // 0.
        scrollOffset = Math.max(Math.min(maxScroll, scrollOffset), 0);

        if (prev == scrollOffset) return;
        ((TinkerContainer) this.field_147002_h).scrollSlots(scrollOffset);
    }

    @Override
    public void func_146977_a(Slot slot) {
        // Slots past the tile's size are not drawn. Slots 7 and up, and slot 6 while modeActive is
        // set, get a frame and a 3 px progress bar on their left.
        if (slot.field_75224_c != null && slot.field_75224_c == smeltery) {
            if (slot.getSlotIndex() >= smeltery.func_70302_i_()) return;
            else if (slot.getSlotIndex() >= 7 || (slot.getSlotIndex() == 6 && modeActive)) {
                this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
                this.func_73729_b(slot.field_75223_e - 5, slot.field_75221_f - 1, 220, 66, 22, 18);
                // An empty slot other than 6 gets only the frame.
                if (!slot.func_75216_d() && slot.getSlotIndex() != 6) {
                    super.func_146977_a(slot);
                    return;
                }
                int processTime = 0, maxProgress = 0;
                double progress = 0;
                if (slot.getSlotIndex() == 6) {
                    // Slot 6 shows casting progress as a percentage of 16 px, so 50 gives 8 px.
                    // The other slots show process time over needed temperature, with their index
                    // shifted down by 7.
                    progress = Math.min(Math.max(0d, (smeltery.getCastingProcess().getProgress() / 100d) * 16d), 16d);
                } else {
                    processTime = smeltery.getProcessTime(slot.getSlotIndex() - 7);
                    maxProgress = smeltery.getNeededTemp(slot.getSlotIndex() - 7);
                    progress = ((double) processTime / maxProgress) * 16d;
                }

                if (progress > 0) {
                    double stX = slot.field_75223_e - 4;
                    // The bar grows upward from a fixed bottom at slot y + 16, so an 8 px bar
                    // starts at slot y + 8.
                    double stY = slot.field_75221_f - 1 + (17d - progress);
                    drawProgressQuad(stX, stY, 219, 15, 3d, progress);
                }
                super.func_146977_a(slot);
            } else {
                super.func_146977_a(slot);
            }
        } else {
            super.func_146977_a(slot);
        }
    }

    /**
     * Draws a width-by-height quad at (x, y), textured with the same-sized area of a 256 x 256
     * texture taken from (u, v). A shorter bar therefore shows only the top of the source strip.
     */
    public void drawProgressQuad(double x, double y, double u, double v, double width, double height) {
        float texScaleU = 1f / 256f;
        float texScaleV = 1f / 256f;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x + 0, y + height, this.field_73735_i, (float) (u + 0) * texScaleU, (float) (v + height) * texScaleV);
        tessellator.func_78374_a(x + width, y + height, this.field_73735_i, (float) (u + width) * texScaleU, (float) (v + height) * texScaleV);
        tessellator.func_78374_a(x + width, y + 0, this.field_73735_i, (float) (u + width) * texScaleU, (float) (v + 0) * texScaleV);
        tessellator.func_78374_a(x + 0, y + 0, this.field_73735_i, (float) (u + 0) * texScaleU, (float) (v + 0) * texScaleV);
        tessellator.func_78381_a();
    }

    public void drawFluidIcon(double x, double y, IIcon icon, double width, double height) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x + 0, y + height, this.field_73735_i, icon.func_94209_e(), icon.func_94210_h());
        tessellator.func_78374_a(x + width, y + height, this.field_73735_i, icon.func_94212_f(), icon.func_94210_h());
        tessellator.func_78374_a(x + width, y + 0, this.field_73735_i, icon.func_94212_f(), icon.func_94206_g());
        tessellator.func_78374_a(x + 0, y + 0, this.field_73735_i, icon.func_94209_e(), icon.func_94206_g());
        tessellator.func_78381_a();
    }

    @Override
    public void func_146984_a(Slot slot, int slotId, int mouseButton, int clickType) {
        // Clicks on hidden slots are dropped before they reach the container.
        if (slot != null && slot.field_75224_c == smeltery && slot.getSlotIndex() >= smeltery.func_70302_i_())
            return;
        super.func_146984_a(slot, slotId, mouseButton, clickType);
    }

    /**
     * func_73863_a clears this at the start of every frame, so a value set here lasts only until
     * then.
     */
    public void setTooltip(List<String> toolTip) {
        this.tooltip = toolTip;
    }
}
