// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    /** Every item; an unknown id gives air, whose stacks are empty. */
    public static final DefaultedRegistry<Item> ITEM = new DefaultedRegistry<>(Item.AIR);

    private BuiltInRegistries() {
    }
}
