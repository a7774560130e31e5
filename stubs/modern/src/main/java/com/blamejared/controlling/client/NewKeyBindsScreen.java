// Stand-in for Controlling's key binds screen (1.20.1): the rows whose name, category or key holds the search text.
package com.blamejared.controlling.client;

import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

public class NewKeyBindsScreen {
    private final List<NewKeyBindsList.KeyEntry> entries;
    private String lastSearch = "";

    public NewKeyBindsScreen(List<NewKeyBindsList.KeyEntry> entries) {
        this.entries = entries;
    }

    /** The rows left for the search text, compared by name, category or key as the search type says. */
    public List<NewKeyBindsList.KeyEntry> filterKeys(String search, SearchType type) {
        lastSearch = search.toLowerCase(Locale.ROOT);
        Predicate<NewKeyBindsList.KeyEntry> filter = switch (type) {
            case NAME -> this::lambda$filterKeys$8;
            case CATEGORY -> this::lambda$filterKeys$9;
            case KEY -> this::lambda$filterKeys$10;
        };
        return entries.stream().filter(filter).toList();
    }

    private boolean lambda$filterKeys$8(NewKeyBindsList.KeyEntry entry) {
        return translated(entry.getKeybinding().m_90860_()).contains(lastSearch);
    }

    private boolean lambda$filterKeys$9(NewKeyBindsList.KeyEntry entry) {
        return translated(entry.getKeybinding().m_90858_()).contains(lastSearch);
    }

    private boolean lambda$filterKeys$10(NewKeyBindsList.KeyEntry entry) {
        KeyMapping mapping = entry.getKeybinding();
        return mapping.m_90863_().getString().toLowerCase(Locale.ROOT).contains(lastSearch);
    }

    private static String translated(String key) {
        return Component.translatable(key).getString().toLowerCase(Locale.ROOT);
    }

    public enum SearchType {
        NAME, CATEGORY, KEY
    }
}
