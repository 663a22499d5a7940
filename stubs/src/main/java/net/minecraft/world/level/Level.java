// Stand-in for Minecraft: not the real host, only what the mod calls.
package net.minecraft.world.level;

/** A world, on the logical server or on a client, with its game time in ticks. */
public class Level {
    private final boolean clientSide;
    private long gameTime;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    /** Host side: one game tick passes. */
    public void tick() {
        gameTime++;
    }
}
