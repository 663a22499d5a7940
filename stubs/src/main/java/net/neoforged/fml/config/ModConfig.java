// Stand-in for NeoForge: not the real host, only what the mod calls.
package net.neoforged.fml.config;

public final class ModConfig {
    /** Which side a config belongs to; a server config lives in the server folder's serverconfig/. */
    public enum Type {
        SERVER
    }

    private ModConfig() {
    }
}
