/*
 * Handles Forge's config-changed event for this mod. It takes a snapshot of the current Settings,
 * saves the configuration through Config, and compares the old and new settings to decide how much
 * secondary-language state to refresh. It then asks Config which integrations changed their
 * enabled flag since startup and reports them, because those changes only apply after a restart.
 */
package com.talrivio.polyglottooltip.legacy;

import com.talrivio.polyglottooltip.core.ReloadImpact;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.logging.log4j.LogManager;

/** Applies a new configuration to live systems the moment it is saved. */
public final class ConfigChanges {
    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // Config screens of other mods raise the same event, so anything without this mod's id is
        // ignored.
        if (!PolyglotTooltipMod.MOD_ID.equals(event.getModID())) {
            return;
        }
        // The snapshot has to be read before saveChanges, because saveChanges runs Config.update,
        // which replaces the settings. Reading it afterwards would compare the new settings with
        // themselves.
        Settings before = Config.settings();
        Config.saveChanges();
        ReloadImpact impact = before.diff(Config.settings());
        // A language change reloads the secondary languages; a matching change only
        // invalidates the search.
        if (impact == ReloadImpact.FULL_LANGUAGE_RELOAD) {
            // The completion callback is empty, so nothing further runs when the asynchronous
            // reload finishes.
            SecondaryLanguages.reloadAsync(() -> {
            });
        } else if (impact == ReloadImpact.SEARCH_ONLY) {
            SecondaryLanguages.invalidateSearch();
        }
        List<String> restart = Config.integrationsNeedingRestart();
        if (!restart.isEmpty()) {
            String ids = String.join(", ", restart);
            LogManager.getLogger(PolyglotTooltipMod.MOD_ID)
                    .debug("Integration changes take effect after a restart: {}", ids);
            // The translated restart message is sent through func_145747_a only when field_71439_g
            // is non-null. Otherwise the ids appear only in the debug log line.
            if (Minecraft.func_71410_x().field_71439_g != null) {
                Minecraft.func_71410_x().field_71439_g.func_145747_a(
                        new TextComponentTranslation(PolyglotTooltipMod.MOD_ID + ".config.restartRequired", ids));
            }
        }
    }
}
