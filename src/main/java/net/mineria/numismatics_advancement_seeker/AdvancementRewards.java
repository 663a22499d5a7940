/*
 * Gives a player Numismatics coins on the server when they earn a displayed advancement whose
 * namespace passes DroidConfig's filter. The advancement's frame type picks both a coin count and
 * a coin name from the config. The name is matched to one of six registry items, and the stack is
 * handed to the player.
 */
package net.mineria.numismatics_advancement_seeker;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber(modid = "numismatics_advancement_seeker", bus = EventBusSubscriber.Bus.GAME)
public class AdvancementRewards {
    @SubscribeEvent
    public static void onAdvancementEarned (AdvancementEvent.AdvancementEarnEvent event) {
        Player player = event.getEntity();
        // Rewards are granted only on the server side, so a client-side player stops here.
        if (player.level().isClientSide()) {
            return;
        }

        AdvancementHolder holder = event.getAdvancement();
        String namespace = holder.id().getNamespace();
        // The filter uses only the id's namespace, e.g. "minecraft" for
        // minecraft:story/mine_stone.
        if(DroidConfig.IsAdvancementNamespaceAllowed(namespace) == false) {
            return;
        }
        // Advancements without display info, such as recipe unlocks, give nothing because this
        // lambda runs only when display is present.
        holder.value().display().ifPresent(displayInfo -> {
            //Advancement frametype (Task, goal, challenge)
            AdvancementType frametype = displayInfo.getType();
            ItemStack rewards = ItemStack.EMPTY;

            // All six coin items are looked up on every qualifying advancement, and only the one
            // named by coin_type is used.
            Item spur = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("numismatics", "spur"));

            Item bevel = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("numismatics", "bevel"));

            Item sprocket = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("numismatics", "sprocket"));

            Item cog = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("numismatics", "cog"));

            Item crown = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("numismatics", "crown"));

            Item sun = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("numismatics", "sun"));

            // Any frame type outside the three cases gets 0, which skips the reward below.
            final int amount = switch (frametype){
                case TASK -> DroidConfig.TASK_REWARD_AMOUNT.get();
                case GOAL -> DroidConfig.GOAL_REWARD_AMOUNT.get();
                case CHALLENGE -> DroidConfig.CHALLENGE_REWARD_AMOUNT.get();
                default -> 0;
            };

            // The configured name must equal one of the six lowercase names exactly; "Cog" falls
            // to the default branch below and yields an empty stack.
            final String coin_type = switch(frametype){
                case TASK -> DroidConfig.TASK_REWARD_TYPE.get();
                case GOAL -> DroidConfig.GOAL_REWARD_TYPE.get();
                case CHALLENGE -> DroidConfig.CHALLENGE_REWARD_TYPE.get();
                default -> "cog";
            };

            // Example: a goal advancement with goal_amount 3 and goal_advancement_type cog builds
            // a stack of 3 cogs.
            if (amount > 0){
                rewards = switch(coin_type){
                    case "spur" -> new ItemStack(spur, amount);
                    case "bevel" -> new ItemStack(bevel, amount);
                    case "sprocket" -> new ItemStack(sprocket, amount);
                    case "cog" -> new ItemStack(cog, amount);
                    case "crown" -> new ItemStack(crown, amount);
                    case "sun" -> new ItemStack(sun, amount);
                    default -> ItemStack.EMPTY;
                };
                ItemHandlerHelper.giveItemToPlayer(player, rewards);
            }
        });
    }

}
