// Stand-in for LWJGL's Mouse (no device here): the host sets the current event with setEvent.
package org.lwjgl.input;

public class Mouse {
    private static int button = -1;
    private static boolean state;
    private static int dWheel;
    private static int x;
    private static int y;

    public static void setEvent(int eventButton, boolean pressed, int wheel, int eventX, int eventY) {
        button = eventButton;
        state = pressed;
        dWheel = wheel;
        x = eventX;
        y = eventY;
    }

    public static int getEventButton() { return button; }

    public static boolean getEventButtonState() { return state; }

    public static int getEventDWheel() { return dWheel; }

    public static int getEventX() { return x; }

    public static int getEventY() { return y; }
}
