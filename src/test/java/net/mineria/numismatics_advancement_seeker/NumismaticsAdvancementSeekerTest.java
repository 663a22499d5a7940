/*
 * Each test writes a TOML server config into a temporary folder and then starts a StandInServer,
 * which loads the compiled mod from target/classes, registers its game-bus handlers and loads that
 * file, writing back a default for any key that is missing or fails its check. Commands stand for
 * an earned advancement, seconds of play or a respawn. The assertions compare the chat and
 * inventory lines the server prints, or read the config file and the player's saved data
 * afterwards. Each new server starts with a fresh player and an empty inventory.
 */
package net.mineria.numismatics_advancement_seeker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.StandInServer;

/** Runs the mod in the stand-in server, with its config written as a user would. */
class NumismaticsAdvancementSeekerTest {
    /**
     * Key in the player's persistent data that holds the playtime count; the tests read it to see
     * whether the count was reset or kept, and preset it.
     */
    private static final String PLAYTIME_TRACKER = "numismatics_advancement_seeker";

    @TempDir
    Path serverFolder;

    /**
     * Matches the name StandInServer builds: mod id, a dash, the lower-cased config type, then
     * .toml, under serverconfig/.
     */
    private Path configFile() {
        return serverFolder.resolve("serverconfig/numismatics_advancement_seeker-server.toml");
    }

    /**
     * The file must exist before the constructor runs, because the constructor loads it. An empty
     * string gives a file with no keys, so every key takes its default.
     */
    private StandInServer start(String toml) throws Exception {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), toml);
        return new StandInServer(Path.of("target/classes"), serverFolder);
    }

    private static List<String> run(StandInServer server, String... commands) {
        List<String> out = new ArrayList<>();
        for (String command : commands) {
            server.execute(command, out::add);
        }
        return out;
    }

    /**
     * With no chat message, the first printed line of one advancement command is its inventory
     * line.
     */
    private String inventoryAfter(String toml, String command) throws Exception {
        return run(start(toml), command).get(0);
    }

    @Test
    void firstStartWritesDefaultsAndEditedValuesTakeEffect() throws Exception {
        // No file is written first, so every key is missing and the whole set of defaults is saved
        // with its sections.
        new StandInServer(Path.of("target/classes"), serverFolder);
        String written = Files.readString(configFile());
        for (String expected : List.of("[\"Advancement Rewards\"]", "[\"Advancement Filters\"]", "[\"Playtime Rewards\"]",
                "task_amount = 1", "allow_all_namespace = false", "playtime_interval_minutes = 60")) {
            assertTrue(written.contains(expected), expected);
        }

        // task_amount 5 passes its check and is kept. goal_amount 9000 is out of range and the
        // blank namespace list fails its check, so both go back to their defaults: the goal below
        // pays 1 cog, not 9000.
        StandInServer server = start("""
                ["Advancement Rewards"]
                task_amount = 5
                goal_amount = 9000
                ["Advancement Filters"]
                allowed_namespace = "  "
                """);
        assertEquals(List.of("inventory: 5 numismatics:sprocket"), run(server, "advancement minecraft:story/mine_stone task"));
        assertEquals(List.of("inventory: 5 numismatics:sprocket, 1 numismatics:cog"),
                run(server, "advancement minecraft:end/kill_dragon goal"));
        written = Files.readString(configFile());
        assertTrue(written.contains("goal_amount = 1"), written);
        assertTrue(written.contains("allowed_namespace = \"minecraft,create,numismatics,numismatics_advancement_seeker\""), written);
    }

    @Test
    void eachFramePaysItsConfiguredCoin() throws Exception {
        // With an empty config each frame pays 1 of its default coin. The same player keeps the
        // inventory across the three commands, so the stacks accumulate.
        StandInServer server = start("");
        assertEquals(List.of("inventory: 1 numismatics:sprocket",
                "inventory: 1 numismatics:sprocket, 1 numismatics:cog",
                "inventory: 1 numismatics:sprocket, 1 numismatics:cog, 1 numismatics:crown"),
                run(server, "advancement minecraft:a task", "advancement minecraft:b goal", "advancement minecraft:c challenge"));

        // inventoryAfter starts a new server, so the inventory holds only the 4 suns.
        assertEquals("inventory: 4 numismatics:sun", inventoryAfter("""
                ["Advancement Rewards"]
                challenge_advancement_type = "sun"
                challenge_amount = 4
                """, "advancement minecraft:c challenge"));
    }

    @Test
    void hiddenZeroAmountWrongCaseAndClientSidePayNothing() throws Exception {
        // "Cog" is kept as written, but ids compare case by case, so numismatics:Cog matches no
        // registered coin; the test expects the goal to pay nothing.
        StandInServer server = start("""
                ["Advancement Rewards"]
                task_amount = 0
                goal_advancement_type = "Cog"
                """);
        // A hidden advancement has no display info, and a task amount of 0 pays nothing.
        assertEquals(List.of("inventory: empty", "inventory: empty", "inventory: empty"),
                run(server, "advancement minecraft:a hidden", "advancement minecraft:b task", "advancement minecraft:c goal"));

        // The handler is called directly with a client-side level and a challenge advancement that
        // would pay a crown on the server.
        Player onClient = new Player(new Level(true));
        AdvancementRewards.onAdvancementEarned(new AdvancementEvent.AdvancementEarnEvent(onClient, new AdvancementHolder(
                ResourceLocation.fromNamespaceAndPath("minecraft", "c"),
                new Advancement(Optional.of(new DisplayInfo(AdvancementType.CHALLENGE))))));
        assertTrue(onClient.getInventory().items.isEmpty());
    }

    @Test
    void namespaceFilter() throws Exception {
        // othermod is not in the default list. The later cases expect entries to be trimmed and
        // matched regardless of case, and a "*" entry to admit any namespace.
        assertEquals("inventory: empty", inventoryAfter("", "advancement othermod:a task"));
        String paid = "inventory: 1 numismatics:sprocket";
        assertEquals(paid, inventoryAfter("[\"Advancement Filters\"]\nallow_all_namespace = true\n",
                "advancement othermod:a task"));
        assertEquals(paid, inventoryAfter("[\"Advancement Filters\"]\nallowed_namespace = \"minecraft, Create\"\n",
                "advancement create:a task"));
        assertEquals(paid, inventoryAfter("[\"Advancement Filters\"]\nallowed_namespace = \"minecraft,*,create\"\n",
                "advancement othermod:a task"));
    }

    @Test
    void playtimePaysEachIntervalAndStartsTheCountAgain() throws Exception {
        // An interval of 1 minute is 1200 ticks. play 59 gives 1180 ticks and pays nothing, and
        // the respawn must carry the count over to the new player. play 1 then adds 20 ticks,
        // reaching 1200: one sprocket is paid and the count restarts at 0.
        StandInServer server = start("[\"Playtime Rewards\"]\nplaytime_interval_minutes = 1\n");
        assertEquals(List.of("inventory: empty", "inventory: empty"), run(server, "play 59", "respawn"));
        assertEquals(List.of("chat: [Playtime Milestone] You received 1 sprocket(s) for playing!",
                "inventory: 1 numismatics:sprocket"), run(server, "play 1"));
        assertEquals(0, server.player().getPersistentData().getInt(PLAYTIME_TRACKER));
    }

    @Test
    void playtimeDisabledKeepsTheCountAndZeroAmountPaysNothing() throws Exception {
        // While the reward is disabled, the preset count of 7 survives 200 ticks untouched.
        StandInServer server = start("[\"Playtime Rewards\"]\nenable_playtime_reward = false\n");
        server.player().getPersistentData().putInt(PLAYTIME_TRACKER, 7);
        assertEquals(List.of("inventory: empty"), run(server, "play 10"));
        assertEquals(7, server.player().getPersistentData().getInt(PLAYTIME_TRACKER));

        // A zero amount pays nothing, yet 60 seconds still completes the interval and resets the
        // count.
        server = start("[\"Playtime Rewards\"]\nplaytime_interval_minutes = 1\nplaytime_amount = 0\n");
        assertEquals(List.of("inventory: empty"), run(server, "play 60"));
        assertEquals(0, server.player().getPersistentData().getInt(PLAYTIME_TRACKER));
    }
}
