package net.mineria.numismatics_advancement_seeker;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * An earlier version of AdvancementRewards: nothing registers it on an event bus, so it gives no
 * rewards.
 */
public class AdvancementDetector {
    @SubscribeEvent
    public static void onAdvancementEarned(AdvancementEvent.AdvancementEarnEvent event) {
        Player player = event.getEntity();

        //don't run this on the client
        if (player.level().isClientSide()) return;

        AdvancementHolder holder = event.getAdvancement();
        //Get the advancement's namespace to check if it's from a valid mod.
        String namespace = holder.id().getNamespace();

        //Only allow Minecraft, Create, and Numismatics advancements.
        if (!namespace.equals("minecraft") && !namespace.equals("create") && !namespace.equals("numismatics"))
            return;

        // Advancements without display info, such as hidden recipe unlocks, give no reward.
        holder.value().display().ifPresent(displayInfo -> {
            //get advancement frame type
            AdvancementType frametype = displayInfo.getType();
            // Stays 0 for any frame type not matched below, so nothing is given.
            int amount = 0;

            //default value
            ItemStack rewards = ItemStack.EMPTY;

            // Get Numismatics items
            Item bevel = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("numismatics", "bevel"));
            Item sprocket = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("numismatics", "sprocket"));
            Item cog = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("numismatics", "cog"));

            // Each frame type pays in its own coin. A task earning 3 gives 3 bevels, a goal gives
            // sprockets and a challenge gives cogs.
            if (frametype == AdvancementType.TASK) {
                amount = ModConfig.TASK_REWARD_AMOUNT.get();
                if (amount > 0) {
                    rewards = new ItemStack(bevel, amount);
                }
            } else if (frametype == AdvancementType.GOAL) {
                amount = ModConfig.GOAL_REWARD_AMOUNT.get();
                if (amount > 0) {
                    rewards = new ItemStack(sprocket, amount);
                }
            } else if (frametype == AdvancementType.CHALLENGE) {
                amount = ModConfig.CHALLENGE_REWARD_AMOUNT.get();
                if (amount > 0) {
                    rewards = new ItemStack(cog, amount);
                }
            }

            // Checking amount also guarantees rewards is no longer the empty default stack.
            if (amount > 0) {
                //Give item(s) to the player. If the player's inventory is full, the item(s) will be dropped on the ground.
                ItemHandlerHelper.giveItemToPlayer(player, rewards);
            }
        });
    }
}
