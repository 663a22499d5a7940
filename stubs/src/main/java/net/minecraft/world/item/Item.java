// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.world.item;

/** An item type; its id is its key in BuiltInRegistries.ITEM. */
public class Item {
    /** Nothing: a stack of air is empty. */
    public static final Item AIR = new Item();
}
