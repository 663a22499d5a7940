// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** A player's items, one stack an item type, with no limit on a stack's size. */
public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public void add(ItemStack stack) {
        for (ItemStack held : items) {
            if (held.getItem() == stack.getItem()) {
                held.grow(stack.getCount());
                return;
            }
        }
        items.add(new ItemStack(stack.getItem(), stack.getCount()));
    }
}
