// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.world.item;

/** A count of one item. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Item.AIR, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == Item.AIR || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void grow(int amount) {
        count += amount;
    }
}
