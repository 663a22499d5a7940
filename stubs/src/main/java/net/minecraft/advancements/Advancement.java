// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.advancements;

import java.util.Optional;

/** An advancement; one with no display info, such as a recipe unlock, is hidden. */
public record Advancement(Optional<DisplayInfo> display) {
}
