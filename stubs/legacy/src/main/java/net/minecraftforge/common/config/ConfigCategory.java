// Stand-in for Forge 1.12.2's ConfigCategory.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigCategory {
    private final String name;
    final Map<String, Property> properties = new LinkedHashMap<>();
    private String languageKey;
    private boolean requiresMcRestart;
    boolean changed;

    public ConfigCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Forge returns an immutable list sorted by name unless an order is set; this is a mutable
     * copy in insertion order.
     */
    public List<Property> getOrderedValues() {
        return new ArrayList<>(properties.values());
    }

    public ConfigCategory setLanguageKey(String key) {
        languageKey = key;
        return this;
    }

    public String getLanguagekey() {
        return languageKey == null ? name : languageKey;
    }

    public ConfigCategory setRequiresMcRestart(boolean requires) {
        requiresMcRestart = requires;
        return this;
    }

    public boolean requiresMcRestart() {
        return requiresMcRestart;
    }

    void put(Property property) {
        changed = true;
        properties.put(property.getName(), property);
    }

    boolean hasChanged() {
        return changed || properties.values().stream().anyMatch(Property::hasChanged);
    }
}
