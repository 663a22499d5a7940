package net.mineria.numismatics_advancement_seeker;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * The mod's start: NeoForge creates it, and it registers the server config before any value is
 * read.
 */
@Mod("numismatics_advancement_seeker")
public class NumismaticsAdvancementSeeker {
    public NumismaticsAdvancementSeeker(ModContainer container) {
        container.registerConfig(net.neoforged.fml.config.ModConfig.Type.SERVER, DroidConfig.SPEC);
    }
}
