/*
 * Names Thermal Dynamics ducts through reflected item, duct-registry and duct-type members.
 * resolveName() reads the duct id from the stack, rejects invalid ids, and takes the type's
 * unlocalized name, opaque flag and, for item ducts, the density byte from the tag. name() renders
 * the name twice with the same render() steps. The primary pass gives the expected string. The
 * secondary pass uses the dictionary, falls back to the primary language for missing keys, and
 * records each piece that did not come from a key owned by the dictionary. The variant lookups and
 * the wraps follow a fixed order inside render(): opaque first, then density.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Composes Thermal Dynamics duct names.
 *
 * <p>The name starts from the duct's {@code tile.thermaldynamics.duct.<duct>} key. A dedicated
 * {@code .opaque} and then {@code .dense}/{@code .vacuum} variant key is used when the language
 * has one; otherwise the name is wrapped by the shared {@code opaque}, {@code dense} or
 * {@code vacuum} format.
 */
final class ThermalDynamicsNameResolver implements SpecialItemNameResolver {

    private static final String PREFIX = "tile.thermaldynamics.duct.";

    private final IntegrationGuard guard;
    private final Class<?> itemBlockDuct;
    private final Class<?> itemDuct;
    private final Method id;
    private final Method valid;
    private final Method type;
    private final Field unlocalizedName;
    private final Field opaque;

    ThermalDynamicsNameResolver(IntegrationGuard guard) throws ReflectiveOperationException {
        this.guard = guard;
        // Uses the loader of this resolver's own class for the three lookups.
        ClassLoader loader = getClass().getClassLoader();
        // Loaded without initializing the classes.
        this.itemBlockDuct = Class.forName("cofh.thermaldynamics.block.ItemBlockDuct", false, loader);
        this.itemDuct = Class.forName("cofh.thermaldynamics.duct.DuctItem", false, loader);
        Class<?> ducts = Class.forName("cofh.thermaldynamics.duct.TDDucts", false, loader);
        // An instance method of the block item that takes the stack and returns the duct id.
        this.id = itemBlockDuct.getMethod("id", ItemStack.class);
        // isValid and getType are invoked with a null receiver below, so both must be static.
        this.valid = ducts.getMethod("isValid", int.class);
        this.type = ducts.getMethod("getType", int.class);
        // Both fields are read from the declared return type of getType, so that type must declare
        // them publicly.
        this.unlocalizedName = type.getReturnType().getField("unlocalizedName");
        this.opaque = type.getReturnType().getField("opaque");
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return guard.active() && itemBlockDuct.isInstance(stack.func_77973_b());
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
            SecondaryDictionary dictionary) {
        ResolvedName resolved = resolveName(stack, result, languageCode, dictionary);
        return resolved == null ? null : resolved.name();
    }

    @Override
    public ResolvedName resolveName(ItemStack stack, ConsistencyCheck.Result result, String languageCode,
            SecondaryDictionary dictionary) {
        if (result.key() == null) {
            // Without a key from the consistency check, nothing is resolved and no reflective call
            // is made.
            return null;
        }
        return guard.call(() -> {
            try {
                // The item itself is the receiver, so the stack's item must be the block-duct type
                // that accepts() checked.
                int ductId = (int) id.invoke(stack.func_77973_b(), stack);
                if (!(boolean) this.valid.invoke(null, ductId)) {
                    // An invalid id yields null before getType is called.
                    return null;
                }
                Object ductType = type.invoke(null, ductId);
                NBTTagCompound tag = stack.func_77978_p();
                // Read as a byte and widened. Ducts that are not item ducts, and stacks without a
                // tag, get 0, meaning no density.
                int density = itemDuct.isInstance(ductType) && tag != null ? (int) tag.func_74771_c("DenseType") : 0;
                return name((String) unlocalizedName.get(ductType), opaque.getBoolean(ductType), density,
                        result.primary(), NameParts.PRIMARY, dictionary);
            } catch (ReflectiveOperationException e) {
                // The unchecked wrapper lets the reflective failure leave the lambda; guard.call
                // then decides the result.
                throw new IllegalStateException("Could not read Thermal Dynamics duct", e);
            }
        }, null);
    }

    /**
     * @param density {@code 0} none, {@code 1} dense, {@code 2} vacuum
     */
    static ResolvedName name(String unlocalizedName, boolean opaque, int density, String shown,
            Function<String, String> primaryLang, SecondaryDictionary dictionary) {
        // Any value other than 1 or 2, e.g. 3, is treated as no density.
        String dense = density == 1 ? "dense" : density == 2 ? "vacuum" : null;
        List<String> reverseUntranslated = new ArrayList<>();
        // The primary pass claims every key as owned and has no fallback, so it never adds to
        // reverseUntranslated.
        String expected = render(unlocalizedName, opaque, dense, primaryLang, key -> true, key -> null,
                reverseUntranslated);
        // The secondary render is a supplier and runs only if checked asks for it. It alone fills
        // reverseUntranslated.
        String resolved = NameParts.checked(shown, expected,
                () -> render(unlocalizedName, opaque, dense, dictionary::get, dictionary::hasOwnKey,
                        primaryLang, reverseUntranslated));
        return ResolvedName.of(resolved, reverseUntranslated);
    }

    /**
     * Renders the name in one language, or null.
     */
    private static String render(String unlocalizedName, boolean opaque, String dense,
            Function<String, String> lang, Predicate<String> owned, Function<String, String> fallback,
            List<String> reverseUntranslated) {
        String base = PREFIX + unlocalizedName;

        // A dedicated opaque key in this language replaces the wrap, so the opaque flag is
        // cleared.
        if (opaque && lang.apply(base + ".opaque.name") != null) {
            base = base + ".opaque";
            opaque = false;
        }
        // The density variant is looked up on top of any opaque base. For the duct "energy",
        // opaque and dense, the lookups are "tile.thermaldynamics.duct.energy.opaque.name", then
        // "tile.thermaldynamics.duct.energy.opaque.dense.name".
        if (dense != null && lang.apply(base + "." + dense + ".name") != null) {
            base = base + "." + dense;
            dense = null;
        }

        String key = base + ".name";
        String value = lang.apply(key);
        if (value == null) {
            // In the secondary pass this is the primary language, so a missing translation still
            // gives text.
            value = fallback.apply(key);
        }
        value = NameParts.format(value);
        if (value == null) {
            return null;
        }
        // Text from a key the dictionary does not own is recorded, whether it came from the lookup
        // or from the fallback.
        if (!owned.test(key)) {
            reverseUntranslated.add(value);
        }
        // The opaque wrap is applied first, so the density format wraps the already opaque text,
        // e.g. vacuum(opaque(base)).
        if (opaque) {
            value = wrap("opaque", value, lang, owned, fallback, reverseUntranslated);
        }
        // A failed opaque wrap ends the render with null instead of attempting the density wrap.
        return dense == null || value == null ? value : wrap(dense, value, lang, owned, fallback, reverseUntranslated);
    }

    private static String wrap(String suffix, String arg, Function<String, String> lang,
            Predicate<String> owned, Function<String, String> fallback, List<String> reverseUntranslated) {
        // The shared format key, e.g. "tile.thermaldynamics.duct.vacuum.name".
        String key = PREFIX + suffix + ".name";
        String format = lang.apply(key);
        if (format == null) {
            format = fallback.apply(key);
        }
        if (format != null && !owned.test(key)) {
            // Splits around "%s" and "%1$s" and records each literal that contains a letter,
            // trimmed. "Opaque %s" records "Opaque", while a literal made only of spaces or
            // symbols is skipped.
            for (String literal : format.split("%(?:1\\$)?s")) {
                if (literal.codePoints().anyMatch(Character::isLetter)) {
                    reverseUntranslated.add(literal.trim());
                }
            }
        }
        return NameParts.format(format, arg);
    }
}
