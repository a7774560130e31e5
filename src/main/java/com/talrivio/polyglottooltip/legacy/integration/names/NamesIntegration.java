/*
 * Pairs an integration id and the mod it needs with a fixed list of special item name resolvers,
 * which start hands to SpecialItemNameResolvers. Static factories build one instance per supported
 * mod. Factories whose resolvers bind mod classes reflectively turn a ReflectiveOperationException
 * into an IllegalStateException naming the missing API, so a failed binding surfaces when the
 * factory is called. CheckedResolver gives resolvers a common accept test, error path and
 * formatting helpers. All of these offer a secondary name only when the primary rendering
 * reproduces the shown name. invalidate acts only for the IC2 integration.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.Integration;
import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolvers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Registers the special item name resolvers for integration modules.
 */
public final class NamesIntegration implements Integration {

    /**
     * Each ..._ID is an integration id and each ..._MODID the mod id it is bound to. POTION_ID and
     * BANNER_ID have no mod id, and their factories pass null.
     */
    public static final String FORESTRY_ID = "names-forestry";
    public static final String FORESTRY_MODID = "forestry";
    public static final String IC2_ID = "names-ic2";
    public static final String IC2_MODID = "ic2";
    public static final String MICROBLOCK_ID = "names-microblock";
    public static final String MICROBLOCK_MODID = "microblockcbe";
    public static final String EXTRACELLS_ID = "names-extracells";
    public static final String EXTRACELLS_MODID = "extracells";
    public static final String POTION_ID = "names-potion";
    public static final String BANNER_ID = "names-banner";
    public static final String UB_ID = "names-undergroundbiomes";
    public static final String UB_MODID = "undergroundbiomes";
    public static final String ALCHEMISTRY_ID = "names-alchemistry";
    public static final String ALCHEMISTRY_MODID = "alchemistry";
    public static final String ABYSSALCRAFT_ID = "names-abyssalcraft";
    public static final String ABYSSALCRAFT_MODID = "abyssalcraft";
    public static final String AA_ID = "names-actuallyadditions";
    public static final String AA_MODID = "actuallyadditions";
    public static final String EXTRAUTILS2_ID = "names-extrautils2";
    public static final String EXTRAUTILS2_MODID = "extrautils2";
    public static final String ENDERIO_ID = "names-enderio";
    public static final String ENDERIO_MODID = "enderio";
    public static final String OPENBLOCKS_ID = "names-openblocks";
    public static final String OPENBLOCKS_MODID = "openblocks";
    public static final String TWILIGHTFOREST_ID = "names-twilightforest";
    public static final String TWILIGHTFOREST_MODID = "twilightforest";
    public static final String BLOODMAGIC_ID = "names-bloodmagic";
    public static final String BLOODMAGIC_MODID = "bloodmagic";
    public static final String IE_ID = "names-immersiveengineering";
    public static final String IE_MODID = "immersiveengineering";
    public static final String TCONSTRUCT_ID = "names-tconstruct";
    public static final String TCONSTRUCT_MODID = "tconstruct";
    public static final String AE2_ID = "names-ae2";
    public static final String AE2_MODID = "appliedenergistics2";
    public static final String THERMAL_ID = "names-thermaldynamics";
    public static final String THERMAL_MODID = "thermaldynamics";
    public static final String CHISELSANDBITS_ID = "names-chiselsandbits";
    public static final String CHISELSANDBITS_MODID = "chiselsandbits";
    public static final String GUIDEAPI_ID = "names-guideapi";
    public static final String GUIDEAPI_MODID = "guideapi";
    public static final String RELIQUARY_ID = "names-reliquary";
    public static final String RELIQUARY_MODID = "xreliquary";
    public static final String LIBVULPES_ID = "names-libvulpes";
    public static final String LIBVULPES_MODID = "libvulpes";
    public static final String DME_ID = "names-deepmobevolution";
    public static final String DME_MODID = "deepmoblearning";

    private final String id;
    private final String modid;
    private final List<SpecialItemNameResolver> resolvers;

    private NamesIntegration(String id, String modid, SpecialItemNameResolver... resolvers) {
        this.id = id;
        this.modid = modid;
        // Wrapped as unmodifiable, so the list that resolvers() returns cannot be added to or
        // cleared.
        this.resolvers = Collections.unmodifiableList(Arrays.asList(resolvers));
    }

    public static NamesIntegration forestry(IntegrationGuard guard) {
        // start registers these three resolvers in the order listed here.
        return new NamesIntegration(FORESTRY_ID, FORESTRY_MODID,
                new ForestryContainerNameResolver(guard),
                new ForestryWoodNameResolver(guard),
                new ForestryGeneticNameResolver(guard));
    }

    public static NamesIntegration ic2(IntegrationGuard guard) {
        return new NamesIntegration(IC2_ID, IC2_MODID, new Ic2NameResolver(guard));
    }

    /** ForgeMultipart's microblocks. */
    public static NamesIntegration microblock(IntegrationGuard guard) {
        // The constructor throws ReflectiveOperationException when a ForgeMultipart class or
        // method is absent. Wrapping it keeps this factory free of checked exceptions, and the
        // tconstruct, thermal and chisels factories below use the same shape.
        try {
            return new NamesIntegration(MICROBLOCK_ID, MICROBLOCK_MODID,
                    new MicroblockNameResolver(guard));
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("ForgeMultipart microblock API not found", error);
        }
    }

    public static NamesIntegration extracells(IntegrationGuard guard) {
        return new NamesIntegration(EXTRACELLS_ID, EXTRACELLS_MODID,
                new ExtraCellsNameResolver(guard));
    }

    public static NamesIntegration tconstruct(IntegrationGuard guard) {
        try {
            return new NamesIntegration(TCONSTRUCT_ID, TCONSTRUCT_MODID,
                    new TinkersNameResolver(guard));
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("Tinkers' Construct material API not found", error);
        }
    }

    /** Applied Energistics 2 facades, and the part and paint ball variants. */
    public static NamesIntegration ae2(IntegrationGuard guard) {
        try {
            // Both AE2 classes are loaded uninitialized through this class's loader before any
            // resolver exists, so one missing class fails the whole integration, facade resolver
            // included.
            ClassLoader loader = NamesIntegration.class.getClassLoader();
            return new NamesIntegration(AE2_ID, AE2_MODID, new Ae2FacadeNameResolver(guard),
                    new Ae2VariantNameResolver(guard,
                            Class.forName("appeng.items.parts.ItemPart", false, loader),
                            Class.forName("appeng.items.misc.ItemPaintBall", false, loader)));
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("AE2 item variant API not found", error);
        }
    }

    public static NamesIntegration thermalDynamics(IntegrationGuard guard) {
        try {
            return new NamesIntegration(THERMAL_ID, THERMAL_MODID,
                    new ThermalDynamicsNameResolver(guard));
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("Thermal Dynamics duct API not found", error);
        }
    }

    public static NamesIntegration chiselsandbits(IntegrationGuard guard) {
        try {
            return new NamesIntegration(CHISELSANDBITS_ID, CHISELSANDBITS_MODID,
                    new ChiselsAndBitsNameResolver(guard));
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("Chisels & Bits bit API not found", error);
        }
    }

    public static NamesIntegration guideapi(IntegrationGuard guard) {
        return new NamesIntegration(GUIDEAPI_ID, GUIDEAPI_MODID, new GuideApiNameResolver(guard));
    }

    public static NamesIntegration reliquary(IntegrationGuard guard) {
        return new NamesIntegration(RELIQUARY_ID, RELIQUARY_MODID, new ReliquaryNameResolver(guard));
    }

    public static NamesIntegration libVulpes(IntegrationGuard guard) {
        return new NamesIntegration(LIBVULPES_ID, LIBVULPES_MODID, new LibVulpesNameResolver(guard));
    }

    public static NamesIntegration deepMobEvolution(IntegrationGuard guard) {
        return new NamesIntegration(DME_ID, DME_MODID, new DeepMobEvolutionNameResolver(guard));
    }

    /** Potions; bound to no mod. */
    public static NamesIntegration potion(IntegrationGuard guard) {
        // A null modid, as in banner below.
        return new NamesIntegration(POTION_ID, null, new PotionNameResolver(guard));
    }

    /** Banners; bound to no mod. */
    public static NamesIntegration banner(IntegrationGuard guard) {
        return new NamesIntegration(BANNER_ID, null, new BannerNameResolver(guard));
    }

    public static NamesIntegration undergroundBiomes(IntegrationGuard guard) {
        // The constructor reference fits Factory, whose create may throw the checked exception
        // that java.util.function.Function cannot.
        return reflective(UB_ID, UB_MODID, guard, UndergroundBiomesNameResolver::new);
    }

    public static NamesIntegration actuallyAdditions(IntegrationGuard guard) {
        return reflective(AA_ID, AA_MODID, guard, ActuallyAdditionsNameResolver::new);
    }

    public static NamesIntegration extraUtils2(IntegrationGuard guard) {
        return reflective(EXTRAUTILS2_ID, EXTRAUTILS2_MODID, guard, ExtraUtils2NameResolver::new);
    }

    public static NamesIntegration enderIo(IntegrationGuard guard) {
        return reflective(ENDERIO_ID, ENDERIO_MODID, guard, EnderIoUpgradeNameResolver::new);
    }

    public static NamesIntegration alchemistry(IntegrationGuard guard) {
        return reflective(ALCHEMISTRY_ID, ALCHEMISTRY_MODID, guard, AlchemistryNameResolver::new);
    }

    public static NamesIntegration abyssalCraft(IntegrationGuard guard) {
        return reflective(ABYSSALCRAFT_ID, ABYSSALCRAFT_MODID, guard, AbyssalCraftNameResolver::new);
    }

    public static NamesIntegration openBlocks(IntegrationGuard guard) {
        return reflective(OPENBLOCKS_ID, OPENBLOCKS_MODID, guard, OpenBlocksNameResolver::new);
    }

    public static NamesIntegration twilightForest(IntegrationGuard guard) {
        return reflective(TWILIGHTFOREST_ID, TWILIGHTFOREST_MODID, guard, TwilightForestNameResolver::new);
    }

    public static NamesIntegration bloodMagic(IntegrationGuard guard) {
        return reflective(BLOODMAGIC_ID, BLOODMAGIC_MODID, guard, BloodMagicNameResolver::new);
    }

    public static NamesIntegration immersiveEngineering(IntegrationGuard guard) {
        return reflective(IE_ID, IE_MODID, guard, ImmersiveEngineeringNameResolver::new);
    }

    /**
     * Common shell for resolvers that match items by a predicate and recompose
     * their name; a failure is reported through the guard and rethrown.
     */
    abstract static class CheckedResolver implements SpecialItemNameResolver {

        private final IntegrationGuard guard;
        /**
         * Tested against the stack's item, not the stack itself.
         */
        private final Predicate<Item> matches;

        CheckedResolver(IntegrationGuard guard, Predicate<Item> matches) {
            this.guard = guard;
            this.matches = matches;
        }

        @Override
        public boolean accepts(ItemStack stack) {
            // The guard is asked first, so an inactive guard skips both the predicate and the
            // stack query.
            return guard.active() && matches.test(stack.func_77973_b()) && !stack.func_82837_s();
        }

        @Override
        public final String resolve(ItemStack stack, ConsistencyCheck.Result result, String language,
                                    SecondaryDictionary dict) {
            // resolve is final and only unwraps resolveName's name, so both entry points share the
            // same checks.
            ResolvedName resolved = resolveName(stack, result, language, dict);
            return resolved == null ? null : resolved.name();
        }

        @Override
        public final ResolvedName resolveName(ItemStack stack, ConsistencyCheck.Result result, String language,
                                              SecondaryDictionary dict) {
            // resolveName repeats the accept test, so a direct call for a stack this resolver
            // would refuse returns null instead of reaching name.
            if (!accepts(stack)) {
                return null;
            }
            try {
                // The subclass gets the tooltip's primary name and the primary-language lookup;
                // the dictionary stands for the secondary language.
                return name(stack, result.primary(), NameParts.PRIMARY, dict);
            } catch (ReflectiveOperationException | RuntimeException | LinkageError error) {
                IllegalStateException failure = new IllegalStateException("Cannot resolve " + guard.id(), error);
                // The failure goes to the guard through a task that throws it, then is thrown
                // again so the caller sees it too. Its message carries the guard's id.
                guard.run(() -> {
                    throw failure;
                });
                throw failure;
            }
        }

        /**
         * Implemented by each resolver; a ReflectiveOperationException it throws is wrapped by
         * resolveName.
         */
        abstract ResolvedName name(ItemStack stack, String primary, Function<String, String> primaryLang,
                                   SecondaryDictionary dict) throws ReflectiveOperationException;

        static Class<?> modClass(String name) throws ClassNotFoundException {
            // Loads without running static initializers, through this class's loader, so the mod
            // class must be visible to that loader.
            return Class.forName(name, false, NamesIntegration.class.getClassLoader());
        }

        /** Formats one argument; null on missing input or a bad format. */
        static String render(String format, Object argument) {
            if (format == null || argument == null) {
                return null;
            }
            try {
                // Locale.ROOT keeps number formatting independent of the default locale; for
                // example, render("%s Ingot", "Copper") gives "Copper Ingot".
                return String.format(Locale.ROOT, format, argument);
            } catch (IllegalFormatException error) {
                return null;
            }
        }

        /**
         * A formatted name: the primary rendering of the template must match the
         * shown name. A template the dictionary does not own marks the result
         * untranslated.
         */
        static ResolvedName formatted(String shown, String template, Object child, Object translated,
                                      Function<String, String> primary, SecondaryDictionary dict) {
            // The primary template is rendered with child and compared with shown. Only on a match
            // is the secondary template rendered with translated, and a missing template on either
            // side yields null.
            String name = NameParts.checked(shown, render(primary.apply(template), child),
                    () -> render(dict.get(template), translated));
            if (name == null) {
                return null;
            }
            // When the dictionary does not own the template, the entire composed name is recorded
            // as untranslated.
            return dict.hasOwnKey(template) ? ResolvedName.of(name)
                    : ResolvedName.of(name, Collections.singletonList(name));
        }

        /**
         * A formatted name whose argument is itself a translation key. A key that
         * is missing or renders to itself falls back; a key the dictionary does
         * not own adds its rendering to the untranslated parts.
         */
        static ResolvedName formattedKey(String shown, String template, String key, String fallback,
                                         Function<String, String> primary, SecondaryDictionary dict) {
            // A primary translation equal to the key counts as missing, just like null.
            String child = primary.apply(key);
            if (child == null || key.equals(child)) {
                child = fallback;
            }
            String translated = dict.get(key);
            // Without a usable value of its own, the secondary argument takes the fallback, or the
            // primary argument when there is no fallback.
            if (translated == null || key.equals(translated)) {
                translated = fallback == null ? child : fallback;
            }
            ResolvedName name = formatted(shown, template, child, translated, primary, dict);
            // Take fallback "Stone" and a key neither side knows. Child and translated both become
            // "Stone", and because the dictionary returned null, nothing is added to untranslated.
            // Without a fallback, an argument from a key the dictionary does not own is added.
            // dict.get(key) is called a second time here.
            if (name != null && !dict.hasOwnKey(key) && (fallback == null || dict.get(key) != null)) {
                List<String> missing = new ArrayList<>(name.untranslated());
                missing.add(translated);
                return ResolvedName.of(name.name(), missing);
            }
            return name;
        }

        /**
         * The normalized secondary translation of one key; untranslated when the
         * dictionary does not own the key.
         */
        static ResolvedName translation(String key, SecondaryDictionary dict) {
            String value = dict.get(key);
            if (value == null) {
                return null;
            }
            // Normalized before wrapping, so callers compare it with other normalized text.
            value = NameParts.normalize(value);
            // The value of a key the dictionary does not own is listed as untranslated.
            return dict.hasOwnKey(key) ? ResolvedName.of(value)
                    : ResolvedName.of(value, Collections.singletonList(value));
        }

        /** The key's translation, only when the expected primary name matches the shown one. */
        static ResolvedName checkedKey(String shown, String expected, String key, SecondaryDictionary dict) {
            // Null when the names differ or the dictionary has no value for the key; dict.get runs
            // once for the check and again inside translation.
            return NameParts.checked(shown, expected, () -> dict.get(key)) == null ? null : translation(key, dict);
        }
    }

    /** Creates a reflective resolver. */
    private interface Factory {
        /**
         * Lets the reflective factories pass constructor references that throw
         * ReflectiveOperationException.
         */
        CheckedResolver create(IntegrationGuard guard) throws ReflectiveOperationException;
    }

    private static NamesIntegration reflective(String id, String modid, IntegrationGuard guard, Factory factory) {
        try {
            return new NamesIntegration(id, modid, factory.create(guard));
        } catch (ReflectiveOperationException error) {
            // The message names the mod id, not the integration id.
            throw new IllegalStateException("Cannot bind " + modid + " item API", error);
        }
    }

    List<SpecialItemNameResolver> resolvers() {
        return resolvers;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String modid() {
        return modid;
    }

    @Override
    public void start() {
        // Registers every resolver in list order; no resolver reaches SpecialItemNameResolvers
        // before start runs.
        for (SpecialItemNameResolver resolver : resolvers) {
            SpecialItemNameResolvers.register(resolver);
        }
    }

    @Override
    public void invalidate() {
        // Only the IC2 integration has state to clear, through a static call on Ic2NameResolver;
        // invalidate on any other integration does nothing.
        if (IC2_ID.equals(id)) {
            Ic2NameResolver.invalidate();
        }
    }
}
