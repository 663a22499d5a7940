// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.advancements;

/** An advancement's frame. */
public enum AdvancementType {
    TASK,
    GOAL,
    CHALLENGE
}
