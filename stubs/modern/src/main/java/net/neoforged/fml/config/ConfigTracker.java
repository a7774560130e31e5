// Stand-in for FML's ConfigTracker: reads each registered config's TOML file, fills in defaults, and reloads it when the file changes.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileWatcher;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new CopyOnWriteArrayList<>();

    static {
        Config.setInsertionOrderPreserved(true);
    }

    public ModConfig registerConfig(ModConfig.Type type, IConfigSpec spec, ModContainer container) {
        ModConfig config = new ModConfig(type, spec, container);
        configs.add(config);
        return config;
    }

    public List<ModConfig> configs(String modId) {
        return configs.stream().filter(config -> config.getModId().equals(modId)).toList();
    }

    public void loadConfigs(ModConfig.Type type, Path configDirectory) throws IOException {
        Files.createDirectories(configDirectory);
        for (ModConfig config : configs) {
            if (config.getType() != type) continue;
            Path file = configDirectory.resolve(config.getFileName());
            read(config, file, ModConfigEvent.Loading::new);
            FileWatcher.defaultInstance().addWatchFuture(file, () -> read(config, file, ModConfigEvent.Reloading::new)).join();
        }
    }

    /**
     * Each read makes a new config that the spec takes whole, so readers never see one half loaded.
     * A file that does not parse is left alone; a missing or incomplete one is written back with the
     * defaults filled in.
     */
    private static void read(ModConfig config, Path file, Function<ModConfig, ModConfigEvent> event) {
        CommentedConfig data = TomlFormat.newConfig();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                data = TomlFormat.instance().createParser().parse(reader);
            } catch (IOException | ParsingException exception) {
                return;
            }
        }
        if (!config.getSpec().isCorrect(data)) {
            config.getSpec().correct(data);
            TomlFormat.instance().createWriter().write(data, file, WritingMode.REPLACE);
        }
        config.getSpec().acceptConfig(data);
        config.getContainer().getEventBus().post(event.apply(config));
    }
}
