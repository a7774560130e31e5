// Stand-in for FML's ConfigTracker: opens each registered config's TOML file, fills in defaults, and reloads it when the file changes.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileWatcher;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new CopyOnWriteArrayList<>();

    public ModConfig registerConfig(ModConfig.Type type, IConfigSpec spec, ModContainer container) {
        ModConfig config = new ModConfig(type, spec, container);
        configs.add(config);
        return config;
    }

    public List<ModConfig> configs(String modId) {
        return configs.stream().filter(config -> config.getModId().equals(modId)).toList();
    }

    public void loadConfigs(ModConfig.Type type, Path configDirectory) {
        for (ModConfig config : configs) {
            if (config.getType() != type) continue;
            Path file = configDirectory.resolve(config.getFileName());
            CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
            read(config, data, ModConfigEvent.Loading::new);
            FileWatcher.defaultInstance().addWatch(file, () -> read(config, data, ModConfigEvent.Reloading::new));
        }
    }

    private static void read(ModConfig config, CommentedFileConfig data, Function<ModConfig, ModConfigEvent> event) {
        try {
            data.load();
        } catch (ParsingException exception) {
            return;
        }
        if (!config.getSpec().isCorrect(data)) {
            config.getSpec().correct(data);
            data.save();
        }
        config.getSpec().acceptConfig(data);
        config.getContainer().getEventBus().post(event.apply(config));
    }
}
