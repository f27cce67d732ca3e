// Stand-in for Minecraft 1.7.10's FontRenderer (draws nothing).
package net.minecraft.client.gui;

public class FontRenderer {}
