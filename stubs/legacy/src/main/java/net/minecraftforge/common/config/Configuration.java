// Stand-in for Forge 1.12.2's Configuration: reads and writes its .cfg file in Forge's format.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Configuration {
    private static final Pattern ENTRY = Pattern.compile("([SBI]):(\\S+?)\\s*(=(.*)|<)");
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public Configuration(File file) {
        // Forge's Configuration loads the file from its constructor; this stub reads nothing until
        // load is called.
        this.file = file;
    }

    public void load() {
        categories.clear();
        // A missing file stays absent here, while Forge creates an empty one.
        if (!file.exists()) {
            return;
        }
        try {
            ConfigCategory category = null;
            List<String> list = null;
            Matcher open = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                Matcher entry = ENTRY.matcher(line);
                if (list != null) {
                    if (line.equals(">")) {
                        category.put(new Property(open.group(2), list.toArray(new String[0]), type(open.group(1))));
                        list = null;
                    } else {
                        list.add(line);
                    }
                } else if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    // Nesting is not tracked: any closing brace ends the category, so Forge's
                    // child categories and the entries after them are lost.
                    category = null;
                } else if (category != null && entry.matches()) {
                    if (entry.group(4) == null) {
                        open = entry;
                        list = new ArrayList<>();
                    } else {
                        category.put(new Property(entry.group(2), entry.group(4), type(entry.group(1))));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        categories.values().forEach(Configuration::reset);
    }

    private static Property.Type type(String id) {
        for (Property.Type type : Property.Type.values()) {
            if (type.id == id.charAt(0)) {
                return type;
            }
        }
        return Property.Type.STRING;
    }

    private static void reset(ConfigCategory category) {
        category.changed = false;
        category.properties.values().forEach(Property::resetChangedState);
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        for (ConfigCategory category : categories.values()) {
            out.append(category.getName()).append(" {\n");
            for (Property property : category.getOrderedValues()) {
                out.append("    ").append(property.type.id).append(':').append(property.getName());
                if (property.isList()) {
                    out.append(" <\n");
                    for (String value : property.getStringList()) {
                        out.append("        ").append(value).append('\n');
                    }
                    out.append("     >\n");
                } else {
                    out.append('=').append(property.getString()).append('\n');
                }
            }
            out.append("}\n\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        categories.values().forEach(Configuration::reset);
    }

    public boolean hasChanged() {
        return categories.values().stream().anyMatch(ConfigCategory::hasChanged);
    }

    public ConfigCategory getCategory(String name) {
        return categories.computeIfAbsent(name, ConfigCategory::new);
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, Boolean.toString(defaultValue), null, Property.Type.BOOLEAN);
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, Integer.toString(defaultValue), null, Property.Type.INTEGER);
    }

    public Property get(String category, String key, String defaultValue) {
        return get(category, key, defaultValue, null, Property.Type.STRING);
    }

    public Property get(String category, String key, String[] defaultValues) {
        return get(category, key, null, defaultValues, Property.Type.STRING);
    }

    private Property get(String category, String key, String value, String[] values, Property.Type type) {
        ConfigCategory owner = getCategory(category);
        Property property = owner.properties.get(key);
        if (property == null || property.isList() != (values != null)) {
            property = values == null ? new Property(key, value, type) : new Property(key, values, type);
            owner.put(property);
        }
        property.setDefault(value);
        return property;
    }
}
