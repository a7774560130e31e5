/*
 * Builds and drives the mod integrations from a fixed table of entries. Each entry has a config
 * id, an optional required modid and a factory that takes an IntegrationGuard. install wires the
 * instance to the live mod loader, config and log, runs start, publishes the instance in a static
 * field and registers invalidate as a listener for secondary-language changes. start sorts every
 * entry either into inactive, with a reason, or into started, with its guard. From then on
 * invalidate, invalidateSearch, active and disabled reach integrations only through those guards,
 * so an integration that has hit the failure limit is skipped.
 */
package com.talrivio.polyglottooltip.legacy.integration;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.integration.ae2.Ae2Integration;
import com.talrivio.polyglottooltip.legacy.integration.ae2fc.Ae2FluidCraftingIntegration;
import com.talrivio.polyglottooltip.legacy.integration.betterp2p.BetterP2PIntegration;
import com.talrivio.polyglottooltip.legacy.integration.carbonconfig.CarbonConfigIntegration;
import com.talrivio.polyglottooltip.legacy.integration.controlling.ControllingSearch;
import com.talrivio.polyglottooltip.legacy.integration.extracells.ExtraCellsIntegration;
import com.talrivio.polyglottooltip.legacy.integration.generic.GenericIntegration;
import com.talrivio.polyglottooltip.legacy.integration.gtceu.GregTechIntegration;
import com.talrivio.polyglottooltip.legacy.integration.hwyla.HwylaIntegration;
import com.talrivio.polyglottooltip.legacy.integration.integratedterminals.IntegratedTerminalsIntegration;
import com.talrivio.polyglottooltip.legacy.integration.jei.JeiIntegration;
import com.talrivio.polyglottooltip.legacy.integration.lazyae2.LazyAe2Integration;
import com.talrivio.polyglottooltip.legacy.integration.mekanism.MekanismIntegration;
import com.talrivio.polyglottooltip.legacy.integration.mekanismenergistics.MekanismEnergisticsIntegration;
import com.talrivio.polyglottooltip.legacy.integration.modularui.ModularUiIntegration;
import com.talrivio.polyglottooltip.legacy.integration.names.NamesIntegration;
import com.talrivio.polyglottooltip.legacy.integration.notenoughenergistics.NotEnoughEnergisticsIntegration;
import com.talrivio.polyglottooltip.legacy.integration.projecte.ProjectEIntegration;
import com.talrivio.polyglottooltip.legacy.integration.rs.RsIntegration;
import com.talrivio.polyglottooltip.legacy.integration.thaumicenergistics.ThaumicEnergisticsIntegration;
import com.talrivio.polyglottooltip.legacy.integration.theoneprobe.TopIntegration;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.LogManager;

/** The registry of mod integrations: it starts each one whose mod is loaded and which is enabled in the config. */
public final class Integrations {

    /**
     * One table row. A null modid makes the entry start whatever mods are loaded. The factory
     * receives the entry's guard so the integration can wrap its own callbacks in it.
     */
    public static final class Entry {
        final String id;
        final String modid;
        final Function<IntegrationGuard, Integration> factory;

        public Entry(String id, String modid, Function<IntegrationGuard, Integration> factory) {
            this.id = id;
            this.modid = modid;
            this.factory = factory;
        }
    }

    /**
     * Table order is start order, and it is also the order of active() and disabled() output
     * because both maps keep insertion order. Several ids need the same modid (ae2 and names-ae2
     * both need appliedenergistics2). Each has its own id, so the config can turn each one off
     * separately.
     */
    private static final List<Entry> KNOWN = Collections.unmodifiableList(Arrays.asList(
            new Entry("jei", "jei", JeiIntegration::new),
            new Entry("top", "theoneprobe", TopIntegration::new),
            new Entry("hwyla", "waila", HwylaIntegration::new),
            new Entry("ae2", "appliedenergistics2", Ae2Integration::new),
            new Entry("rs", "refinedstorage", RsIntegration::new),
            new Entry("mekanism", "mekanism", MekanismIntegration::new),
            new Entry("extracells", "extracells", ExtraCellsIntegration::new),
            new Entry("betterp2p", "betterp2p", BetterP2PIntegration::new),
            new Entry("lazyae2", "threng", LazyAe2Integration::new),
            new Entry("thaumicenergistics", "thaumicenergistics", ThaumicEnergisticsIntegration::new),
            new Entry("mekanismenergistics", "mekeng", MekanismEnergisticsIntegration::new),
            new Entry("notenoughenergistics", "neenergistics", NotEnoughEnergisticsIntegration::new),
            new Entry("ae2fc", "ae2fc", Ae2FluidCraftingIntegration::new),
            ControllingSearch.CONTROLLING.entry(),
            ControllingSearch.ENDER_MODPACK_TWEAKS.entry(),
            new Entry("projecte", "projecte", ProjectEIntegration::new),
            new Entry("integratedterminals", "integratedterminals", IntegratedTerminalsIntegration::new),
            new Entry("modularui", "modularui", ModularUiIntegration::new),
            new Entry("gtceu", "gregtech", GregTechIntegration::new),
            new Entry("names-potion", null, NamesIntegration::potion),
            new Entry("names-banner", null, NamesIntegration::banner),
            new Entry("names-undergroundbiomes", "undergroundbiomes", NamesIntegration::undergroundBiomes),
            new Entry("names-alchemistry", "alchemistry", NamesIntegration::alchemistry),
            new Entry("names-abyssalcraft", "abyssalcraft", NamesIntegration::abyssalCraft),
            new Entry("names-actuallyadditions", "actuallyadditions", NamesIntegration::actuallyAdditions),
            new Entry("names-extrautils2", "extrautils2", NamesIntegration::extraUtils2),
            new Entry("names-openblocks", "openblocks", NamesIntegration::openBlocks),
            new Entry("names-twilightforest", "twilightforest", NamesIntegration::twilightForest),
            new Entry("names-bloodmagic", "bloodmagic", NamesIntegration::bloodMagic),
            new Entry("names-immersiveengineering", "immersiveengineering", NamesIntegration::immersiveEngineering),
            new Entry("names-enderio", "enderio", NamesIntegration::enderIo),
            new Entry("names-forestry", "forestry", NamesIntegration::forestry),
            new Entry("names-ic2", "ic2", NamesIntegration::ic2),
            new Entry("names-microblock", "microblockcbe", NamesIntegration::microblock),
            new Entry("names-extracells", "extracells", NamesIntegration::extracells),
            new Entry("names-tconstruct", "tconstruct", NamesIntegration::tconstruct),
            new Entry("names-ae2", "appliedenergistics2", NamesIntegration::ae2),
            new Entry("names-thermaldynamics", "thermaldynamics", NamesIntegration::thermalDynamics),
            new Entry("names-chiselsandbits", "chiselsandbits", NamesIntegration::chiselsandbits),
            new Entry("names-guideapi", "guideapi", NamesIntegration::guideapi),
            new Entry("names-reliquary", "xreliquary", NamesIntegration::reliquary),
            new Entry("names-libvulpes", "libvulpes", NamesIntegration::libVulpes),
            new Entry("names-deepmobevolution", "deepmoblearning", NamesIntegration::deepMobEvolution),
            new Entry("generic-bare-key", null, GenericIntegration::bareKey),
            new Entry("generic-format", null, GenericIntegration::format),
            new Entry("generic-composite", null, GenericIntegration::composite),
            new Entry("carbonconfig", "carbonconfig", CarbonConfigIntegration::new)));

    /**
     * Volatile so the static readers see the instance that install published. It is null until
     * install runs, and until then describeDisabled returns an empty list and invalidateSearch
     * does nothing.
     */
    private static volatile Integrations installed;

    private final List<Entry> entries;
    private final Predicate<String> modLoaded;
    private final Predicate<String> enabled;
    private final BiConsumer<String, Throwable> warn;

    /**
     * Id to reason, for entries switched off in the config or whose factory threw. Entries skipped
     * because their mod is absent are not recorded, so they never show up in disabled().
     */
    private final Map<String, String> inactive = new LinkedHashMap<>();
    /**
     * Keyed by integration instance. The guard carries the id and failure state that active() and
     * disabled() report.
     */
    private final Map<Integration, IntegrationGuard> started = new LinkedHashMap<>();

    /**
     * The loader check, config check and warning sink are passed in, so the registry can run
     * without the live mod loader or config; install supplies the real ones.
     */
    public Integrations(List<Entry> entries,
                        Predicate<String> modLoaded,
                        Predicate<String> enabled,
                        BiConsumer<String, Throwable> warn) {
        this.entries = entries;
        this.modLoaded = modLoaded;
        this.enabled = enabled;
        this.warn = warn;
    }

    public static void install() {
        Integrations integrations = new Integrations(
                KNOWN,
                Loader::isModLoaded,
                Config::integrationEnabled,
                LogManager.getLogger("polyglottooltip")::warn);

        // installed is assigned only after start returns, so static callers see either nothing or
        // a registry whose start has finished.
        integrations.start();
        installed = integrations;
        SecondaryLanguages.addInvalidationListener(integrations::invalidate);
    }

    public static List<Entry> known() {
        return KNOWN;
    }

    public static List<String> describeDisabled() {
        Integrations integrations = installed;

        return integrations == null ? Collections.emptyList() : integrations.disabled();
    }

    public synchronized void start() {
        for (Entry entry : entries) {
            // The mod check comes before the config check, so the config is never consulted for a
            // mod that is not loaded.
            if (entry.modid != null && !modLoaded.test(entry.modid)) {
                continue;
            }

            // The config is keyed by the entry id, not the modid: "names-ae2" can be off while
            // "ae2" runs.
            if (!enabled.test(entry.id)) {
                inactive.put(entry.id, "turned off in the config");
                continue;
            }

            // Each integration gets its own guard with the shared warning sink, so failures are
            // counted per integration.
            IntegrationGuard guard = new IntegrationGuard(entry.id, warn);
            Integration integration;
            // Construction is not wrapped by the guard. A factory that throws, or hits a
            // LinkageError such as a class from the other mod failing to load, is recorded and
            // warned about at once and does not count toward the failure limit.
            try {
                integration = entry.factory.apply(guard);
            } catch (RuntimeException | LinkageError e) {
                inactive.put(entry.id, "could not be constructed: " + e);
                warn.accept("Skipped the " + entry.id + " integration because it could not be constructed", e);
                continue;
            }

            // The integration is recorded before start runs, so one whose start throws stays in
            // started. The guard counts that as one failure, and the integration stays active
            // until the limit is reached.
            started.put(integration, guard);
            guard.run(integration::start);
        }
    }

    /**
     * Static entry point that goes through each started integration's guard, so disabled
     * integrations are skipped and new errors add to their failure counts.
     */
    public static void invalidateSearch() {
        Integrations integrations = installed;
        if (integrations != null) {
            integrations.started.forEach((integration, guard) -> guard.run(integration::invalidateSearch));
        }
    }

    /**
     * Runs as the secondary-language invalidation listener. Each integration's default invalidate
     * only calls invalidateSearch.
     */
    public synchronized void invalidate() {
        for (Map.Entry<Integration, IntegrationGuard> entry : started.entrySet()) {
            entry.getValue().run(entry.getKey()::invalidate);
        }
    }

    /**
     * Only started integrations are considered: entries that were switched off or failed
     * construction never appear, and ones whose guard reached the limit are dropped.
     */
    public synchronized List<String> active() {
        List<String> active = new ArrayList<>();

        for (IntegrationGuard guard : started.values()) {
            if (guard.active()) {
                active.add(guard.id());
            }
        }

        return active;
    }

    /** The integrations that might have run but do not, with the reason why. */
    public synchronized List<String> disabled() {
        // Config and construction reasons come first in table order, then guard shutdowns.
        // Example: "rs (turned off in the config)", then "jei (20 errors, last …)".
        List<String> disabled = new ArrayList<>();

        for (Map.Entry<String, String> entry : inactive.entrySet()) {
            disabled.add(entry.getKey() + " (" + entry.getValue() + ")");
        }

        for (IntegrationGuard guard : started.values()) {
            if (!guard.active()) {
                disabled.add(guard.id() + " (" + guard.disabledReason() + ")");
            }
        }

        return disabled;
    }
}
