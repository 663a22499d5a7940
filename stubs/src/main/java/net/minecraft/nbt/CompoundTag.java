// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Named values kept with an entity; here whole numbers only. */
public class CompoundTag {
    private final Map<String, Integer> ints = new HashMap<>();

    /** 0 for a key never put. */
    public int getInt(String key) {
        return ints.getOrDefault(key, 0);
    }

    public void putInt(String key, int value) {
        ints.put(key, value);
    }
}
