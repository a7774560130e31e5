/*
 * Adds secondary names to the HWYLA tooltip at lowest priority, so other listeners have already
 * filled the tip. Each event runs through the guard currently published by HwylaIntegration and is
 * ignored while none is published. By default, names come from the hovered entity if there is one,
 * otherwise from the block. HudLines composes them against the existing tip, and they are inserted
 * after the first line.
 */
package com.talrivio.polyglottooltip.legacy.integration.hwyla;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.integration.hud.HudLines;
import com.talrivio.polyglottooltip.legacy.integration.hud.HudNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;

import java.util.List;
import java.util.function.Function;

import mcp.mobius.waila.api.IWailaCommonAccessor;
import mcp.mobius.waila.api.event.WailaTooltipEvent;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** HWYLA event adapter; all HUD composition lives in {@link HudLines}. */
public final class HwylaHud {
    private final Function<IWailaCommonAccessor, List<String>> resolve;

    HwylaHud() {
        this(accessor -> names(accessor).names());
    }

    HwylaHud(Function<IWailaCommonAccessor, List<String>> resolve) {
        this.resolve = resolve;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onTooltip(WailaTooltipEvent event) {
        IntegrationGuard guard = HwylaIntegration.active;
        if (guard != null) guard.run(() -> insertNames(event));
    }

    private void insertNames(WailaTooltipEvent event) {
        List<String> tip = event.getCurrentTip();
        IWailaCommonAccessor accessor = event.getAccessor();
        if (tip == null || tip.isEmpty() || accessor == null) return;
        List<String> lines = HudLines.compose(resolve.apply(accessor), Config.settings().hudPrefix(), tip);
        // compose already drops names whose plain form matches a tip line; removeAll also drops
        // any composed line, prefix included, that equals an existing tip line.
        lines.removeAll(tip);
        // Secondary lines go right below the first (name) line.
        if (!lines.isEmpty()) tip.addAll(1, lines);
    }

    private static SecondaryNames names(IWailaCommonAccessor accessor) {
        Entity entity = accessor.getEntity();
        if (entity != null) return HudNames.entity(entity);
        return HudNames.block(accessor.getBlock(), accessor::getStack);
    }
}
