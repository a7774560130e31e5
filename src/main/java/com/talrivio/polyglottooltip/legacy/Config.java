package com.talrivio.polyglottooltip.legacy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

/** Thin Forge adapter: triggers loading and extracts typed settings from Configuration. */
public final class Config {
    public static final String GENERAL = "general";
    public static final String INTEGRATIONS = "integrations";

    private static final String LANG = "polyglottooltip.config.";

    private static Configuration configuration;
    /**
     * Volatile and replaced whole on each update, so readers get one consistent snapshot. Reads
     * before initialization return DEFAULT.
     */
    private static volatile Settings settings = Settings.DEFAULT;
    // Snapshot of each integration's enabled state as it was at startup, used to tell
    // when an edit requires a client restart.
    private static final Map<String, Boolean> STARTED_WITH = new ConcurrentHashMap<>();

    private Config() {
    }

    /** Binds the config file and performs the initial load. */
    public static void initialize(File file) {
        // Must run before any other method here does useful work. Until then every method treats
        // the config as absent.
        configuration = new Configuration(file);
        configuration.load();
        update();
    }

    /**
     * Does nothing before initialize, so it is safe to call early.
     */
    public static void reload() {
        if (configuration != null) {
            configuration.load();
            update();
        }
    }

    public static synchronized void saveChanges() {
        if (configuration != null) {
            configuration.save();
            update();
        }
    }

    public static Configuration configuration() {
        return configuration;
    }

    public static Settings settings() {
        return settings;
    }

    /** Whether an integration is enabled; defaults to true before initialization. */
    public static synchronized boolean integrationEnabled(String modId) {
        if (configuration == null) {
            return true;
        }
        // Creates the entry with default true if the file lacks it. That marks the config changed,
        // so it is saved once.
        Property property = configuration.get(INTEGRATIONS, modId, true);
        describeIntegration(property);
        if (configuration.hasChanged()) {
            configuration.save();
        }
        // Only the first query records the snapshot, so it keeps the value from startup.
        STARTED_WITH.putIfAbsent(modId, property.getBoolean());
        return property.getBoolean();
    }

    /** Integrations whose enabled flag changed since startup and so need a restart. */
    public static synchronized List<String> integrationsNeedingRestart() {
        List<String> changed = new ArrayList<>();
        if (configuration == null) {
            return changed;
        }
        for (Property property : configuration.getCategory(INTEGRATIONS).getOrderedValues()) {
            Boolean started = STARTED_WITH.get(property.getName());
            // Integrations that were never queried have no snapshot and never count as needing a
            // restart.
            if (started != null && started != property.getBoolean()) {
                changed.add(property.getName());
            }
        }
        return changed;
    }

    private static void describeIntegration(Property property) {
        property.setLanguageKey(LANG + "integrations." + property.getName());
        property.setRequiresMcRestart(true);
    }

    /**
     * Each get() below adds a missing key with its default, so a fresh or partial file gets filled
     * in.
     */
    private static void update() {
        Property languages = configuration.get(GENERAL, "displayLanguage", new String[] { "en_us" });
        languages.setLanguageKey(LANG + "displayLanguage");
        Property always = configuration.get(GENERAL, "alwaysShow", false);
        always.setLanguageKey(LANG + "alwaysShow");
        Property scripts = configuration.get(GENERAL, "enableChineseScriptMatching", true);
        scripts.setLanguageKey(LANG + "enableChineseScriptMatching");
        Property tooltip = configuration.get(GENERAL, "tooltipSecondaryNameFormat", "&7");
        tooltip.setLanguageKey(LANG + "tooltipSecondaryNameFormat");
        Property hud = configuration.get(GENERAL, "hudSecondaryNameFormat", "&7");
        hud.setLanguageKey(LANG + "hudSecondaryNameFormat");
        // X/Y position options stay in the config file but are hidden from the GUI.
        configuration.get(GENERAL, "nameProgressX", 8).setMinValue(0).setMaxValue(4096).setShowInGui(false);
        configuration.get(GENERAL, "nameProgressY", 8).setMinValue(0).setMaxValue(4096).setShowInGui(false);

        ConfigCategory integrations = configuration.getCategory(INTEGRATIONS);
        integrations.setLanguageKey(LANG + "integrations");
        integrations.setRequiresMcRestart(true);
        for (Property property : integrations.getOrderedValues()) {
            describeIntegration(property);
        }

        // The constructor drops invalid or duplicate language codes and keeps the first 32.
        settings = new Settings(Arrays.asList(languages.getStringList()), always.getBoolean(),
                scripts.getBoolean(), tooltip.getString(), hud.getString());
        // Writes only when defaults were added or metadata changed, so plain reloads leave the
        // file untouched.
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }
}
