/*
 * Gives Numismatics coins on the server for time played. On each player tick, it adds one second
 * every 20 game ticks to a counter kept in the player's persistent data. When the counter reaches
 * the configured interval, it is reset to zero, the configured coins are given and a chat message
 * is sent. onPlayerClone copies the counter to the replacement player entity, so progress carries
 * over.
 */
package net.mineria.numismatics_advancement_seeker;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber(modid = "numismatics_advancement_seeker", bus = EventBusSubscriber.Bus.GAME)
public class PlaytimeRewards {
    /**
     * This is the key for the seconds counter in persistent data, and it reuses the mod id string.
     */
    private static final String PLAYTIME_TRACKER = "numismatics_advancement_seeker";

    @SubscribeEvent
    public static void onPlayerTick (PlayerTickEvent.Post event){
        Player player = event.getEntity();
        if (player.level().isClientSide()) {
            return;
        }

        if (!DroidConfig.ENABLE_PLAYTIME_REWARD.get()){
            return;
        }
        // Only count once per second (every 20 game ticks)
        if (!(player.level().getGameTime() % 20 == 0)) {
            return;
        }

        // getInt returns 0 for a missing key, so a fresh player reaches 1 on the first counted
        // second.
        final int current_seconds = player.getPersistentData().getInt(PLAYTIME_TRACKER) + 1;
        // Example: the default 60 minutes means 3600 seconds are required.
        final int required_seconds = DroidConfig.PLAYTIME_INTERVAL_MINUTES.get() * 60;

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

        // Example: with 3600 required, a stored 3599 becomes 3600 here, so the counter resets and
        // the reward is given. A stored 10 becomes 11 and is saved in the else branch.
        if (current_seconds >= required_seconds){
            // The reset comes before the amount check, so with playtime_amount 0 the counter still
            // restarts each interval without giving coins.
            player.getPersistentData().putInt(PLAYTIME_TRACKER, 0);
            String coin_type = DroidConfig.PLAYTIME_REWARD_TYPE.get();
            int amount = DroidConfig.PLAYTIME_REWARD_AMOUNT.get();
            ItemStack rewards = ItemStack.EMPTY;
            if(amount > 0){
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
                // The message shows the configured name as written, e.g. "[Playtime Milestone] You
                // received 2 sprocket(s) for playing!".
                player.sendSystemMessage(Component.literal("[Playtime Milestone]").withStyle(ChatFormatting.AQUA)
                        .append(Component.literal(" You received ").withStyle(ChatFormatting.GRAY))
                        .append(Component.literal(String.valueOf(amount)).withStyle(ChatFormatting.GRAY))
                        .append(" ")
                        .append(Component.literal(coin_type).withStyle(ChatFormatting.GRAY)
                                .append(Component.literal("(s) for playing!").withStyle(ChatFormatting.GRAY)))
                );
            }
        }else{
            player.getPersistentData().putInt(PLAYTIME_TRACKER, current_seconds);
        }
    }

    // A respawn or a return from the End makes a new player entity, which takes over the counter.
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event){
        // The new entity's value is overwritten with the original's count on every clone, whatever
        // caused it.
        event.getEntity().getPersistentData().putInt(PLAYTIME_TRACKER,
                event.getOriginal().getPersistentData().getInt(PLAYTIME_TRACKER));
    }
}
