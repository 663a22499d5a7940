// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

/** A player in a level, with its saved data, its inventory and the chat messages it was sent. */
public class Player {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final Inventory inventory = new Inventory();
    private final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    /** Host side: every message sent, oldest first. */
    public List<Component> messages() {
        return messages;
    }
}
