/*
 * Adds Thaumcraft aspect names to the Forge tooltips of Thaumic Energistics' dummy aspect items,
 * and shares its guard so the static search helper can add the same names to AE2 search text.
 * start() has to run before either path does anything: it publishes the guard in the shared
 * volatile field and registers the handler on the event bus.
 */
package com.talrivio.polyglottooltip.legacy.integration.thaumicenergistics;

import com.talrivio.polyglottooltip.legacy.integration.IngredientTooltips;
import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import thaumicenergistics.item.ItemDummyAspect;

/**
 * Adds the aspect names to the tooltips of Thaumic Energistics' dummy aspect items.
 */
public final class ThaumicEnergisticsIntegration implements Integration {

    public static final String ID = "thaumicenergistics";
    public static final String MODID = "thaumicenergistics";

    /** The active integration's guard -- set in {@link #start()}, read by
     *  {@link ThaumicEnergisticsSearch}. */
    static volatile IntegrationGuard active;

    private final IntegrationGuard guard;

    public ThaumicEnergisticsIntegration(IntegrationGuard guard) {
        this.guard = guard;
    }

    @Override
    public String id() {
        return ID;
    }

    @Override
    public String modid() {
        return MODID;
    }

    @Override
    public void start() {
        // Until this is set, ThaumicEnergisticsSearch returns every key text unchanged.
        active = guard;
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** Drops the cached search texts. */
    @Override
    public void invalidateSearch() {
        // The next searchText call rebuilds each text from fresh names.
        ThaumicEnergisticsSearch.TEXT.clear();
    }

    /**
     * LOW priority lets normal-priority tooltip handlers add their lines first.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack == null || !(stack.func_77973_b() instanceof ItemDummyAspect)) {
            return;
        }
        // The aspect is looked up only inside the supplier that IngredientTooltips runs under the
        // guard; a null aspect or tag gives SecondaryNames.EMPTY.
        IngredientTooltips.append(guard, event.getToolTip(),
                () -> AspectNames.of(((ItemDummyAspect) stack.func_77973_b()).getAspect(stack)));
    }
}
