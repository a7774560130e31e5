package com.talrivio.polyglottooltip;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.nio.file.Path;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Client settings. NeoForge keeps them in config/polyglottooltip-client.toml; Fabric reads the
 * same keys from a properties file through {@link #load(Path)}.
 */
public final class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.ConfigValue<List<? extends String>> DISPLAY_LANGUAGE = BUILDER
            .defineListAllowEmpty("displayLanguage", List.of("en_us"), () -> "en_us", String.class::isInstance);
    public static final ModConfigSpec.BooleanValue ALWAYS_SHOW = BUILDER.define("alwaysShow", false);
    public static final ModConfigSpec.BooleanValue ENABLE_CHINESE_SCRIPT_MATCHING = BUILDER
            .define("enableChineseScriptMatching", true);
    public static final ModConfigSpec.ConfigValue<String> TOOLTIP_SECONDARY_NAME_FORMAT = BUILDER
            .define("tooltipSecondaryNameFormat", "&7", Config::isFormat);
    public static final ModConfigSpec.ConfigValue<String> JADE_SECONDARY_NAME_FORMAT = BUILDER
            .define("jadeSecondaryNameFormat", "&7", Config::isFormat);
    public static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }

    /** On Fabric no loader fills the spec: its values are held in memory, at their defaults until the file is read. */
    static FabricConfigStore.LoadResult load(Path path) {
        if (!SPEC.isLoaded()) {
            CommentedConfig values = CommentedConfig.inMemory();
            SPEC.correct(values);
            SPEC.acceptConfig(values);
        }
        return FabricConfigStore.load(path);
    }

    private static boolean isFormat(Object value) {
        return value instanceof String format && LegacyFormatStyleUtil.isValidLegacyFormatString(format);
    }
}
