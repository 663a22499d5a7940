// Stand-in for a NeoForge dedicated server: not the real host. It loads the mod as the loader does,
// and one player's advancements and playtime come from commands on standard input.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class StandInServer {
    public static final String USAGE =
            "usage: advancement <namespace:path> <task|goal|challenge|hidden> | play <seconds> | respawn";
    private static final List<String> FRAMES = List.of("task", "goal", "challenge", "hidden");

    static {
        // The event bus logs through Log4j, whose plain logger needs no implementation on the classpath.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        // Stands in for the numismatics mod being installed: its six coins.
        for (String coin : List.of("spur", "bevel", "sprocket", "cog", "crown", "sun")) {
            BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("numismatics", coin), new Item());
        }
    }

    private final IEventBus gameBus = BusBuilder.builder().build();
    private final Level level = new Level(false);
    private Player player = new Player(level);
    private int messagesShown;

    /** Loads the mod as the loader does: its @Mod classes, game-bus subscribers and server configs. */
    public StandInServer(Path modClasses, Path serverFolder) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {modClasses.toUri().toURL()},
                StandInServer.class.getClassLoader());
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(modClasses)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        List<ModContainer> mods = new ArrayList<>();
        for (Path file : classFiles) {
            String name = modClasses.relativize(file).toString().replace(File.separatorChar, '.');
            Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                ModContainer container = new ModContainer(mod.value());
                // Only a constructor taking exactly a ModContainer is looked up here; NeoForge
                // also accepts mod constructors that take the mod's event bus or the dist.
                type.getConstructor(ModContainer.class).newInstance(container);
                mods.add(container);
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Subscribers on the MOD bus are skipped here, whereas NeoForge registers them on the
            // mod's own event bus.
            if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.GAME) {
                gameBus.register(type);
            }
        }
        Path configs = Files.createDirectories(serverFolder.resolve("serverconfig"));
        for (ModContainer mod : mods) {
            mod.configs().forEach((type, spec) -> spec.load(
                    configs.resolve(mod.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml")));
        }
    }

    public Player player() {
        return player;
    }

    /** Runs one command; each chat message goes to out as it comes, then the player's inventory. */
    public void execute(String command, Consumer<String> out) {
        String[] words = command.trim().split("\\s+");
        if (words.length == 3 && words[0].equals("advancement") && FRAMES.contains(words[2])) {
            Optional<DisplayInfo> display = words[2].equals("hidden") ? Optional.empty()
                    : Optional.of(new DisplayInfo(AdvancementType.valueOf(words[2].toUpperCase(Locale.ROOT))));
            post(new AdvancementEvent.AdvancementEarnEvent(player,
                    new AdvancementHolder(ResourceLocation.parse(words[1]), new Advancement(display))), out);
        } else if (words.length == 2 && words[0].equals("play") && words[1].matches("\\d{1,9}")) {
            for (long ticks = Long.parseLong(words[1]) * 20; ticks > 0; ticks--) {
                level.tick();
                post(new PlayerTickEvent.Post(player), out);
            }
        } else if (command.trim().equals("respawn")) {
            Player old = player;
            player = new Player(level);
            messagesShown = 0;
            post(new PlayerEvent.Clone(player, old), out);
        } else {
            out.accept(USAGE);
            return;
        }
        out.accept("inventory: " + (player.getInventory().items.isEmpty() ? "empty"
                : player.getInventory().items.stream()
                        .map(stack -> stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()))
                        .collect(Collectors.joining(", "))));
    }

    private void post(Event event, Consumer<String> out) {
        gameBus.post(event);
        List<Component> messages = player.messages();
        while (messagesShown < messages.size()) {
            out.accept("chat: " + messages.get(messagesShown++).getString());
        }
    }

    /** Arguments: the mod's classes folder and the server folder. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Path.of(args[0]), Path.of(args[1]));
        System.out.println("Stand-in server started. " + USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.execute(line, System.out::println);
        }
    }
}
