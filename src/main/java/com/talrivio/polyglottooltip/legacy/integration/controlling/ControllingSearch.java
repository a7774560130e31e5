package com.talrivio.polyglottooltip.legacy.integration.controlling;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.Integrations;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.minecraft.KeyedNames;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Search text for keybind entries on Controlling's controls screen and EnderModpackTweaks' one:
 * the shown name together with the key's secondary names.
 */
public final class ControllingSearch {
    /**
     * One shared instance per mod; each is activated only by its own integration's start.
     */
    public static final ControllingSearch CONTROLLING = new ControllingSearch("controlling");
    public static final ControllingSearch ENDER_MODPACK_TWEAKS = new ControllingSearch("endermodpacktweaks");

    final String modid;

    /** Resolves a key's secondary names from its translation key and shown name. */
    private final BiFunction<String, String, List<String>> secondaryNames;
    /**
     * Volatile so a guard set by activate is seen by searchText on other threads.
     */
    private volatile IntegrationGuard guard;

    private ControllingSearch(String modid) {
        // By default the names come from the single translation key, with the shown name passed
        // along.
        this(modid, (key, shown) -> KeyedNames.of(shown, Collections.singletonList(key)).names());
    }

    ControllingSearch(String modid, BiFunction<String, String, List<String>> secondaryNames) {
        this.modid = modid;
        this.secondaryNames = secondaryNames;
    }

    public Integrations.Entry entry() {
        return new Integrations.Entry(modid, modid, guard -> new ControllingIntegration(this, guard));
    }

    void activate(IntegrationGuard guard) {
        this.guard = guard;
    }

    /** The text to search a key by; just {@code shown} while the integration is not running. */
    public String searchText(String translation, String shown) {
        IntegrationGuard guard = this.guard;
        // A null translation or shown name returns shown unchanged, possibly null.
        if (guard == null || translation == null || shown == null) return shown;
        // The setting is read on each call, so a change applies to the next search; shown is the
        // guard's fallback.
        return guard.call(() -> text(shown, secondaryNames.apply(translation, shown),
                Config.settings().chineseScriptMatching()), shown);
    }

    /** The shown name alone when there are no secondary names, otherwise the composed search text. */
    static String text(String shown, List<String> names, boolean chineseScriptMatching) {
        // With no secondary names the shown name is returned without composing anything.
        return names.isEmpty() ? shown : StorageSearchText.compose(shown, names, chineseScriptMatching);
    }

}
