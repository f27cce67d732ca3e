// Stand-in for Minecraft 1.7.10's NetworkManager (no real networking here).
package net.minecraft.network;

public class NetworkManager {}
