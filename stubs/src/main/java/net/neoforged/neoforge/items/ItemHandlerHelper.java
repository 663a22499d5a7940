// Stand-in for NeoForge: not the real host, only what the mod calls.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    /** Puts a stack into the player's inventory; an empty stack gives nothing. */
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        if (!stack.isEmpty()) {
            player.getInventory().add(stack);
        }
    }
}
