// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft;

public enum ChatFormatting {
    AQUA,
    GRAY
}
