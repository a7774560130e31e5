// Stand-in for Forge 1.12.2's config Property.
package net.minecraftforge.common.config;

public class Property {
    public enum Type {
        STRING('S'), BOOLEAN('B'), INTEGER('I');

        final char id;

        Type(char id) {
            this.id = id;
        }
    }

    private final String name;
    final Type type;
    final boolean isList;
    private String value;
    private String[] values;
    private String defaultValue;
    private String languageKey;
    private boolean requiresMcRestart;
    private boolean showInGui = true;
    private boolean changed;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.value = defaultValue = value;
        this.type = type;
        this.isList = false;
    }

    public Property(String name, String[] values, Type type) {
        this.name = name;
        this.values = values.clone();
        this.type = type;
        this.isList = true;
    }

    void setDefault(String value) {
        defaultValue = value;
    }

    public String getName() {
        return name;
    }

    public boolean isList() {
        return isList;
    }

    public Property setLanguageKey(String key) {
        languageKey = key;
        return this;
    }

    public String getLanguageKey() {
        return languageKey == null ? name : languageKey;
    }

    public Property setRequiresMcRestart(boolean requires) {
        requiresMcRestart = requires;
        return this;
    }

    public boolean requiresMcRestart() {
        return requiresMcRestart;
    }

    /**
     * The bound is ignored; Forge keeps it as the property's minimum for the config GUI.
     */
    public Property setMinValue(int min) {
        return this;
    }

    /**
     * The bound is ignored; Forge keeps it as the property's maximum for the config GUI.
     */
    public Property setMaxValue(int max) {
        return this;
    }

    public Property setShowInGui(boolean show) {
        showInGui = show;
        return this;
    }

    public boolean showInGui() {
        return showInGui;
    }

    public String getString() {
        return value;
    }

    public String[] getStringList() {
        return values;
    }

    public boolean getBoolean() {
        return "true".equalsIgnoreCase(value) || !"false".equalsIgnoreCase(value) && Boolean.parseBoolean(defaultValue);
    }

    public void set(String text) {
        changed |= !text.equals(value);
        value = text;
    }

    public void set(String[] list) {
        changed |= !java.util.Arrays.equals(list, values);
        values = list.clone();
    }

    public void set(boolean flag) {
        set(Boolean.toString(flag));
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }
}
