// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.advancements;

/** How an advancement shows in the game: here only its frame. */
public record DisplayInfo(AdvancementType type) {
    public AdvancementType getType() {
        return type;
    }
}
