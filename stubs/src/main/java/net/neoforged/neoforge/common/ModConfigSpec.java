// Stand-in for NeoForge: not the real host, only what the mod calls. NightConfig reads and writes the TOML file.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

/** A config's keys, each with its section, default, comment and check; its values once loaded. */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Host side: reads the TOML file. A missing file or key, or a value that fails its check, is
     * written back with its default and its comment.
     */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance())
                .sync().preserveInsertionOrder().build()) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) {
                corrected |= value.load(config);
            }
            if (corrected) {
                config.save();
            }
        }
    }

    public static class Builder {
        private final List<String> sections = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /** Opens a section of the file, named here, until the matching pop. */
        public Builder push(String section) {
            sections.add(section);
            return this;
        }

        public Builder pop() {
            sections.remove(sections.size() - 1);
            return this;
        }

        /** The comment of the next key defined. */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            return define(key, defaultValue, defaultValue.getClass()::isInstance);
        }

        public <T> ConfigValue<T> define(String key, T defaultValue, Predicate<Object> check) {
            return add(new ConfigValue<>(key, defaultValue, check));
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(key, defaultValue));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(key, defaultValue, min, max));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.path.addAll(0, sections);
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> {
        final List<String> path = new ArrayList<>();
        private final T defaultValue;
        private final Predicate<Object> check;
        String comment;
        private T value;

        ConfigValue(String key, T defaultValue, Predicate<Object> check) {
            this.path.add(key);
            this.defaultValue = defaultValue;
            this.check = check;
        }

        /** @throws IllegalStateException before the spec is loaded */
        public T get() {
            if (value == null) {
                throw new IllegalStateException("Config value " + String.join(".", path) + " read before its config was loaded");
            }
            return value;
        }

        /** Takes this key's value from the file; true when it had to go back to its default. */
        @SuppressWarnings("unchecked")
        private boolean load(CommentedConfig config) {
            boolean corrected = !check.test(config.get(path));
            if (corrected) {
                config.set(path, defaultValue);
                if (comment != null) {
                    config.setComment(path, comment);
                }
            }
            value = (T) config.get(path);
            return corrected;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String key, int defaultValue, int min, int max) {
            super(key, defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String key, boolean defaultValue) {
            super(key, defaultValue, Boolean.class::isInstance);
        }
    }
}
