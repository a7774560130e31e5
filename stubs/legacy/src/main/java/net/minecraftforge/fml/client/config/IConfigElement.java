// Stand-in for Forge 1.12.2's IConfigElement.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement {
    boolean isProperty();

    String getName();

    String getLanguageKey();

    List<IConfigElement> getChildElements();

    boolean isList();

    Object get();

    Object[] getList();

    void set(Object value);

    void set(Object[] values);

    boolean requiresMcRestart();
}
