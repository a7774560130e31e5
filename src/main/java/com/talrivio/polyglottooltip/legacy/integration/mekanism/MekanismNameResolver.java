/*
 * Builds secondary-language names for items of four Mekanism classes without linking to Mekanism
 * at compile time. The constructor loads those classes and method handles through a class loader,
 * and keys turns a stack into a Keys set of translation keys. resolve accepts a translation only
 * when Keys rendered in the current language matches the shown primary name; it then renders the
 * same keys through the secondary dictionary. Every entry point checks the guard published by
 * MekanismIntegration.
 */
package com.talrivio.polyglottooltip.legacy.integration.mekanism;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryNames;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Function;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

/** Mekanism's reflective item-name provider, isolated from unaffected classes. */
final class MekanismNameResolver implements SpecialItemNameResolver {
    private final Class<?> gasTank;
    private final Class<?> energyCube;
    private final Class<?> machine;
    private final Class<?> balloon;
    private final MethodHandle baseTier;
    private final MethodHandle simpleName;
    private final MethodHandle machineType;
    private final MethodHandle factoryTier;
    private final MethodHandle factoryBaseTier;
    private final MethodHandle recipeType;
    private final MethodHandle recipeKey;
    private final MethodHandle color;
    private final MethodHandle dyeName;
    private final MethodHandle colorKey;

    /**
     * Any missing class, method or field throws here, and MekanismIntegration.start catches it so
     * that only item names are skipped; publicLookup reaches only public members.
     */
    MekanismNameResolver(ClassLoader loader) throws ReflectiveOperationException {
        this.gasTank = loader.loadClass("mekanism.common.item.ItemBlockGasTank");
        this.energyCube = loader.loadClass("mekanism.common.item.ItemBlockEnergyCube");
        this.machine = loader.loadClass("mekanism.common.item.ItemBlockMachine");
        this.balloon = loader.loadClass("mekanism.common.item.ItemBalloon");
        Class<?> tier = loader.loadClass("mekanism.common.tier.BaseTier");
        Class<?> tierItem = loader.loadClass("mekanism.common.base.ITierItem");
        Class<?> type = loader.loadClass("mekanism.common.block.states.BlockStateMachine$MachineType");
        Class<?> factory = loader.loadClass("mekanism.common.tier.FactoryTier");
        Class<?> recipe = loader.loadClass("mekanism.common.base.IFactory$RecipeType");
        Class<?> enumColor = loader.loadClass("mekanism.api.EnumColor");
        MethodHandles.Lookup lookup = MethodHandles.publicLookup();
        this.baseTier = lookup.findVirtual(tierItem, "getBaseTier", MethodType.methodType(tier, ItemStack.class));
        this.simpleName = lookup.findVirtual(tier, "getSimpleName", MethodType.methodType(String.class));
        this.machineType = lookup.findStatic(type, "get", MethodType.methodType(type, ItemStack.class));
        this.factoryTier = lookup.findGetter(type, "factoryTier", factory);
        this.factoryBaseTier = lookup.findVirtual(factory, "getBaseTier", MethodType.methodType(tier));
        this.recipeType =
                lookup.findVirtual(machine, "getRecipeTypeOrNull", MethodType.methodType(recipe, ItemStack.class));
        this.recipeKey = lookup.findVirtual(recipe, "getTranslationKey", MethodType.methodType(String.class));
        this.color = lookup.findVirtual(balloon, "getColor", MethodType.methodType(enumColor, ItemStack.class));
        this.dyeName = lookup.findGetter(enumColor, "dyeName", String.class);
        this.colorKey = lookup.findGetter(enumColor, "unlocalizedName", String.class);
    }

    private static boolean active() {
        IntegrationGuard guard = MekanismIntegration.active;
        return guard != null && guard.active();
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // A stopped or missing guard rejects the stack whatever its item is.
        Item item = stack.func_77973_b();
        return active()
                && (this.gasTank.isInstance(item)
                        || this.energyCube.isInstance(item)
                        || this.machine.isInstance(item)
                        || this.balloon.isInstance(item));
    }

    @Override
    public String resolve(
            ItemStack stack, ConsistencyCheck.Result result, String languageCode, SecondaryDictionary dictionary) {
        // No key, no primary name or an inactive guard gives null, meaning no secondary name.
        if (result.key() == null || result.primary() == null || !active()) {
            return null;
        }
        try {
            Keys keys = keys(stack, result.key());
            // Only translate when the shown name matches the keys' rendering in the current language.
            return keys == null
                    ? null
                    : keys.checked(
                            result.primary(), key -> I18n.func_94522_b(key) ? I18n.func_74838_a(key) : null,
                            dictionary::get);
        } catch (Throwable error) {
            // Errors other than LinkageError are rethrown as they are; a LinkageError or any other
            // Throwable from the handles is wrapped in an IllegalStateException.
            if (error instanceof Error && !(error instanceof LinkageError)) {
                throw (Error) error;
            }
            throw new IllegalStateException("Could not read the Mekanism item name", error);
        }
    }

    /**
     * Returns null for items or machine types it cannot name. Balloons use the
     * item.func_77667_c(stack) string plus the dye name as the whole key, with the colour's dye
     * key and tooltip.balloon as parts. Factories use tile.<tier><recipe>Factory, with tier,
     * recipe and base-key parts. Tanks and cubes use the prefix, the simple tier name and .name,
     * with no parts.
     */
    Keys keys(ItemStack stack, String baseKey) throws Throwable {
        Item item = stack.func_77973_b();
        if (this.balloon.isInstance(item)) {
            Object value =
                    this.color.invoke(item, stack);
            return new Keys(
                    item.func_77667_c(stack) + "." + ((String) this.dyeName.invoke(value)),
                    "dye." + ((String) this.colorKey.invoke(value)),
                    "tooltip.balloon");
        }
        String prefix;
        if (this.gasTank.isInstance(item)) {
            prefix = "tile.GasTank";
        } else if (this.energyCube.isInstance(item)) {
            prefix = "tile.EnergyCube";
        } else if (this.machine.isInstance(item)) {
            Enum<?> type = (Enum<?>)
                    this.machineType.invoke(stack);
            if (type == null) {
                return null;
            }
            Object factory =
                    this.factoryTier.invoke(type);
            if (factory != null) {
                Object recipe =
                        this.recipeType.invoke(item, stack);
                if (recipe == null) {
                    return null;
                }
                String tier = (String) this.simpleName.invoke(
                        (Object) this.factoryBaseTier.invoke(factory));
                String name = (String) this.recipeKey.invoke(recipe);
                // Example: tier simple name Basic and recipe key Smelting give the whole key
                // tile.BasicSmeltingFactory, with the parts tier.Basic, gui.factory.Smelting and
                // the base key.
                return new Keys("tile." + tier + name + "Factory", "tier." + tier, "gui.factory." + name, baseKey);
            }
            // Machines that are not factories are named only when their type is FLUID_TANK; every
            // other machine type yields null.
            if (!"FLUID_TANK".equals(type.name())) {
                return null;
            }
            prefix = "tile.FluidTank";
        } else {
            return null;
        }
        // Example: a gas tank whose base tier's simple name is Elite gives tile.GasTankElite.name
        // with no fallback parts, so render returns null when that key is missing.
        return new Keys(
                prefix
                        + ((String) this.simpleName.invoke(
                                (Object) this.baseTier.invoke(item, stack)))
                        + ".name");
    }

    /**
     * Translation keys for one item: a whole key is tried first, then the parts joined with spaces
     * are used as a fallback.
     */
    static final class Keys {
        private final String whole;
        private final String[] parts;

        Keys(String whole, String... parts) {
            this.whole = whole;
            this.parts = parts;
        }

        /**
         * The primary rendering is compared with the plain shown name, and only an exact match
         * allows the secondary rendering; a missing primary rendering gives null.
         */
        String checked(String shown, Function<String, String> primary, Function<String, String> secondary) {
            String expected = render(primary);
            return expected != null && expected.equals(SecondaryNames.plain(shown)) ? render(secondary) : null;
        }

        /**
         * The whole key wins when the language has it. Otherwise every part must translate, so one
         * missing part gives null, and an empty parts list gives null too. Example: parts
         * rendering as A and B join to "A B" before plain is applied.
         */
        private String render(Function<String, String> language) {
            String direct = language.apply(this.whole);
            if (direct != null) {
                return SecondaryNames.plain(direct);
            }
            if (this.parts.length == 0) {
                return null;
            }
            StringBuilder name = new StringBuilder();
            for (String key : this.parts) {
                String part = language.apply(key);
                if (part == null) {
                    return null;
                }
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part);
            }
            return SecondaryNames.plain(name.toString());
        }
    }
}
