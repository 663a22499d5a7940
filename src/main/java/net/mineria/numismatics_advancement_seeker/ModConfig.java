/*
 * Defines a NeoForge config spec with three reward amounts, one per advancement frame type, in one
 * section. The static block sets each field and builds SPEC last; AdvancementDetector reads the
 * values with get().
 */
package net.mineria.numismatics_advancement_seeker;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec.IntValue TASK_REWARD_AMOUNT;
    public static final ModConfigSpec.IntValue GOAL_REWARD_AMOUNT;
    public static final ModConfigSpec.IntValue CHALLENGE_REWARD_AMOUNT;
    public static final ModConfigSpec SPEC;

    static {
        // The three settings nest under this section, and pop must come before build to close it.
        BUILDER.push("Advancement Reward Amounts");

        // Each amount defaults to 1 and is kept within 1 to 8192, so in-range values pass
        // AdvancementDetector's amount > 0 checks.
        TASK_REWARD_AMOUNT = BUILDER
                .comment("Number of Bevel(s) given for a 'Task' Advancement. This will be most advancements like 'Stone Age'.")
                .defineInRange("taskAmount", 1, 1, 8192);

        GOAL_REWARD_AMOUNT = BUILDER
                .comment("Number of Sprocket(s) given for a 'Goal' Advancement. This will be limited number of advancements like 'Sky's the Limit'.")
                .defineInRange("goalAmount", 1, 1, 8192);

        CHALLENGE_REWARD_AMOUNT = BUILDER
                .comment("Number of Cog(s) given for a 'Challenge' Advancement. This will be limited number of advancements like 'Cover Me in Debris'.")
                .defineInRange("challengeAmount", 1, 1, 8192);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
