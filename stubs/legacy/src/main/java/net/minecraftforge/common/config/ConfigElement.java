// Stand-in for Forge 1.12.2's ConfigElement: a category or a property as the config GUI sees it.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    @Override
    public boolean isProperty() {
        return property != null;
    }

    @Override
    public String getName() {
        return isProperty() ? property.getName() : category.getName();
    }

    @Override
    public String getLanguageKey() {
        return isProperty() ? property.getLanguageKey() : category.getLanguagekey();
    }

    @Override
    public List<IConfigElement> getChildElements() {
        if (isProperty()) {
            return null;
        }
        List<IConfigElement> children = new ArrayList<>();
        // Only the category's properties become children; Forge's ConfigElement also lists its
        // child categories.
        for (Property child : category.getOrderedValues()) {
            if (child.showInGui()) {
                children.add(new ConfigElement(child));
            }
        }
        return children;
    }

    @Override
    public boolean isList() {
        return isProperty() && property.isList();
    }

    @Override
    public Object get() {
        return property.type == Property.Type.BOOLEAN ? (Object) property.getBoolean() : property.getString();
    }

    @Override
    public Object[] getList() {
        return property.getStringList();
    }

    @Override
    public void set(Object value) {
        property.set(String.valueOf(value));
    }

    @Override
    public void set(Object[] values) {
        String[] texts = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            texts[i] = String.valueOf(values[i]);
        }
        property.set(texts);
    }

    @Override
    public boolean requiresMcRestart() {
        return isProperty() ? property.requiresMcRestart() : category.requiresMcRestart();
    }
}
