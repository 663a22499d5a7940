/*
 * Declares the mod's config with NeoForge's ModConfigSpec. The static initializer defines three
 * sections on one builder: advancement rewards, advancement filters and playtime rewards. It then
 * builds SPEC from that builder. The reward handlers call get() on these values each time an event
 * fires, so they always act on the current settings. IsAdvancementNamespaceAllowed turns the two
 * filter settings into a yes/no answer for one advancement namespace.
 */
package net.mineria.numismatics_advancement_seeker;

import java.util.Locale;

import net.neoforged.neoforge.common.ModConfigSpec;

public class DroidConfig {
    /**
     * BUILDER must be initialised before the static block uses it, and static initializers run in
     * text order, so this declaration has to stay above the block.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Coin names accept any string, and the reward code matches them against spur, bevel,
     * sprocket, cog, crown and sun.
     */
    public static final ModConfigSpec.ConfigValue<String> TASK_REWARD_TYPE;
    public static final ModConfigSpec.ConfigValue<String> GOAL_REWARD_TYPE;
    public static final ModConfigSpec.ConfigValue<String> CHALLENGE_REWARD_TYPE;
    /**
     * Counts are limited to 0–8192. A count of 0 turns that reward off, because the reward code
     * only gives coins when the count is above 0.
     */
    public static final ModConfigSpec.IntValue TASK_REWARD_AMOUNT;
    public static final ModConfigSpec.IntValue GOAL_REWARD_AMOUNT;
    public static final ModConfigSpec.IntValue CHALLENGE_REWARD_AMOUNT;
    public static final ModConfigSpec.BooleanValue ALLOW_ALL_ADVANCEMENT_NAMESPACES;
    public static final ModConfigSpec.ConfigValue<String> ALLOWED_ADVANCEMENT_NAMESPACES;
    public static final ModConfigSpec.IntValue PLAYTIME_INTERVAL_MINUTES;
    public static final ModConfigSpec.ConfigValue<String> PLAYTIME_REWARD_TYPE;
    public static final ModConfigSpec.IntValue PLAYTIME_REWARD_AMOUNT;
    public static final ModConfigSpec.BooleanValue ENABLE_PLAYTIME_REWARD;

    public static final ModConfigSpec SPEC;

    static {
        // Each push/pop pair brackets one section, so every define between them is stored under
        // that section's name.
        BUILDER.push("Advancement Rewards");
        TASK_REWARD_TYPE = BUILDER
                .comment("The type of Coin given from Task Advancement: spur, bevel, sprocket, cog, crown, sun. Default: sprocket.  This will be most advancements like 'Stone Age'.")
                .define("task_advancement_type", "sprocket");

        TASK_REWARD_AMOUNT = BUILDER
                .comment("Number of Chosen Coin(s) given for a 'Task' Advancement. This will be most advancements like 'Stone Age'.")
                .defineInRange("task_amount", 1, 0, 8192);

        GOAL_REWARD_TYPE = BUILDER
                .comment("The type of Coin given from Goal Advancement: spur, bevel, sprocket, cog, crown, sun. Default: cog. This will be limited number of advancements like 'Sky's the Limit'.")
                .define("goal_advancement_type", "cog");

        GOAL_REWARD_AMOUNT = BUILDER
                .comment("Number of Chosen Coin(s) given for a 'Goal' Advancement. This will be limited number of advancements like 'Sky's the Limit'.")
                .defineInRange("goal_amount", 1, 0, 8192);

        CHALLENGE_REWARD_TYPE = BUILDER
                .comment("The type of Coin given from Challenge Advancement: spur, bevel, sprocket, cog, crown, sun. Default: crown. This will be limited number of advancements like 'Cover Me in Debris'.")
                .define("challenge_advancement_type", "crown");

        CHALLENGE_REWARD_AMOUNT = BUILDER
                .comment("Number of Chosen Coin(s) given for a 'Challenge' Advancement. This will be limited number of advancements like 'Cover Me in Debris'.")
                .defineInRange("challenge_amount", 1, 0, 8192);

        BUILDER.pop();

        BUILDER.push("Advancement Filters");

        ALLOW_ALL_ADVANCEMENT_NAMESPACES = BUILDER
                .comment("If True, then ALL Advancement from Every Mod will give Coins.")
                .define("allow_all_namespace", false);

        // The validator refuses a value that is not a String or is blank after trimming, so an
        // empty list is not accepted.
        ALLOWED_ADVANCEMENT_NAMESPACES = BUILDER
                .comment("Namespace of Mods that will give Rewards for Completing Advancements. Separate namespaces with commas. DO NOT ADD SPACE. Use * to allow every namespace or Set Allow All Namespace to true. Important: Edit this without Create's Config editor since it won't support long strings of mod list!!!")
                .define("allowed_namespace", "minecraft,create,numismatics,numismatics_advancement_seeker",
                        o -> o instanceof String s && !s.trim().isEmpty());

        BUILDER.pop();

        BUILDER.push("Playtime Rewards");

        // The lower bound of 1 keeps the required seconds above zero. The upper bound of 525600
        // minutes is 31,536,000 seconds once multiplied by 60, which still fits in an int.
        PLAYTIME_INTERVAL_MINUTES = BUILDER
                .comment("Number of Minute(s) of playtime needed for passive Coin gains.")
                .defineInRange("playtime_interval_minutes", 60, 1, 525600);

        PLAYTIME_REWARD_TYPE = BUILDER
                .comment("The type of Coin given for playing: spur, bevel, sprocket, cog, crown, sun. Default: sprocket. ")
                .define("playtime_type", "sprocket");

        PLAYTIME_REWARD_AMOUNT = BUILDER
                .comment("Number of Chosen Coin(s) given for playing.")
                .defineInRange("playtime_amount", 1, 0, 8192);

        ENABLE_PLAYTIME_REWARD = BUILDER
                .comment("Enable/Disable Playtime Rewards. Default: True.")
                .define("enable_playtime_reward", true);

        BUILDER.pop();

        // build() comes after every define and the last pop, so SPEC covers all values above.
        SPEC = BUILDER.build();
    }

    public static boolean IsAdvancementNamespaceAllowed(String namespace) {
        // The allow-all switch overrides the list, which is not read while it is true.
        if (ALLOW_ALL_ADVANCEMENT_NAMESPACES.get()) return true;

        // Both sides are trimmed and lowercased with Locale.ROOT, so matching ignores case and
        // stray spaces whatever the system locale. A null namespace becomes empty and is refused,
        // even when the list contains "*".
        String NormalisedNamespace = namespace == null ? "" : namespace.trim().toLowerCase(Locale.ROOT);
        if (NormalisedNamespace.isEmpty()) return false;

        // Example: the list "minecraft, Create" yields the entries "minecraft" and "create", so
        // the namespace "CREATE" matches. A "*" entry anywhere in the list matches every non-empty
        // namespace.
        for (String raw : ALLOWED_ADVANCEMENT_NAMESPACES.get().split(",")) {
            String allowed = raw.trim().toLowerCase(Locale.ROOT);
            if (allowed.equals("*") || allowed.equals(NormalisedNamespace)) return true;
        }

        return false;
    }
}
