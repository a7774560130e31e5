/*
 * Builds the search text for AE2 item stacks and redraws an open terminal. Each entry point reads
 * the guard published by Ae2Integration and does nothing extra while it is null. Search strings
 * come from the shared TEXT cache, which Ae2Integration clears when the search is invalidated.
 */
package com.talrivio.polyglottooltip.legacy.integration.ae2;

import appeng.api.storage.data.IAEItemStack;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.StorageSearchText;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;
import com.talrivio.polyglottooltip.legacy.mixin.ae2.Ae2TerminalAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public final class Ae2Search {

    /**
     * Shared with Ae2Integration and Ae2Tooltips, which clear it and write label entries into it.
     */
    static final StorageSearchText TEXT = new StorageSearchText();

    private Ae2Search() {}

    public static boolean enabled() {
        IntegrationGuard guard = Ae2Integration.active;
        // True only after start has published a guard and that guard reports itself active.
        return guard != null && guard.active();
    }

    public static String searchText(Object stack, String primary) {
        IntegrationGuard guard = Ae2Integration.active;
        // Any other stack type, a null name or a missing guard gives back the primary name
        // unchanged.
        if (guard == null || primary == null || !(stack instanceof IAEItemStack)) return primary;
        // The primary name is passed as the fallback value for guard.call.
        return guard.call(
            () -> TEXT.text(primary, ItemNames.forSearch(((IAEItemStack) stack).getDefinition())),
            primary);
    }

    public static int generation() { return SecondaryLanguages.searchGeneration(); }

    static void refreshOpenTerminal() {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (!(screen instanceof Ae2TerminalAccessor)) return;
        Ae2TerminalAccessor terminal = (Ae2TerminalAccessor) screen;
        // The view is rebuilt first and the scroll bar is set after it, so the bar is set against
        // the refreshed view.
        terminal.polyglot$repo().updateView();
        terminal.polyglot$setScrollBar();
    }
}
