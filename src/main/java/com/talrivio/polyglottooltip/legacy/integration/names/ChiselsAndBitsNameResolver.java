/*
 * Resolves the secondary-language name of a chiseled-bit stack. Method handles found once at
 * construction read the integer state id the stack stores, turn it into a block state and, when
 * possible, a fluid. resolveName joins the expected primary prefix, a separator, the block's item
 * name or fluid name and the translated axis/facing extras, then finishes the join with checked
 * against result.primary(). The broken flag is shared by accepts and resolveName. The first
 * throwing handle call sets it, and after that both return false or null.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.apache.logging.log4j.LogManager;

/**
 * Translates the rendered name of a chiseled-bit stack from the block state it stores. The state
 * gives the block's (or fluid's) name and the pretty axis/facing extras. A failing Chisels & Bits
 * call disables the resolver.
 */
public final class ChiselsAndBitsNameResolver implements SpecialItemNameResolver {

    /**
     * Compared with the runtime class name of each stack's Item in accepts, and also the class
     * whose static getStackState is looked up.
     */
    static final String ITEM_CLASS = "mod.chiselsandbits.items.ItemChiseledBit";
    static final String SEPARATOR = " - ";

    private final IntegrationGuard guard;
    private final BiConsumer<String, Throwable> warn;
    private final MethodHandle stackState;
    private final MethodHandle stateById;
    private final MethodHandle fluidOf;
    /**
     * Volatile so that a failure recorded on one thread is seen by calls on another; nothing
     * resets it once set.
     */
    private volatile boolean broken;

    // Looks up the mod's static helpers without initializing their classes.
    public ChiselsAndBitsNameResolver(IntegrationGuard guard) throws ReflectiveOperationException {
        this.guard = guard;
        this.warn = LogManager.getLogger("polyglottooltip")::warn;
        ClassLoader loader = getClass().getClassLoader();
        MethodHandles.Lookup lookup = MethodHandles.publicLookup();
        // A missing class or a changed signature throws from here, so the resolver is never built;
        // publicLookup reaches only public members.
        this.stackState = lookup.findStatic(Class.forName(ITEM_CLASS, false, loader),
                "getStackState", MethodType.methodType(int.class, ItemStack.class));
        this.stateById = lookup.findStatic(Class.forName("mod.chiselsandbits.helpers.ModUtil",
                false, loader), "getStateById", MethodType.methodType(IBlockState.class, int.class));
        this.fluidOf = lookup.findStatic(Class.forName(
                "mod.chiselsandbits.chiseledblock.BlockBitInfo", false, loader),
                "getFluidFromBlock", MethodType.methodType(Fluid.class, Block.class));
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Compares the exact class name, so subclasses of the item class are not accepted.
        return !broken && guard.active()
            && ITEM_CLASS.equals(stack.func_77973_b().getClass().getName());
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String lang,
                          SecondaryDictionary dict) {
        ResolvedName resolved = resolveName(stack, result, lang, dict);
        return resolved == null ? null : resolved.name();
    }

    @Override
    public ResolvedName resolveName(ItemStack stack, ConsistencyCheck.Result result, String lang,
                                    SecondaryDictionary dict) {
        if (broken || result.key() == null) return null;
        IBlockState state;
        Fluid fluid;
        try {
            // invokeExact needs the call-site types to match each handle exactly, hence the casts
            // to int and IBlockState; a mismatch throws WrongMethodTypeException, which the catch
            // below treats like any other failure.
            state = (IBlockState) stateById.invokeExact((int) stackState.invokeExact(stack));
            fluid = state == null ? null : (Fluid) fluidOf.invokeExact(state.func_177230_c());
        } catch (Throwable t) {
            broken = true;
            warn.accept("Disabled the Chisels & Bits name resolver because a Chisels & Bits call"
                + " failed; it stays off until the game restarts.", t);
            return null;
        }
        if (state == null) return null;
        return guard.call(() -> {
            Function<String, String> reverse = NameParts.reverse(dict);
            // The name starts with the expected primary text, paired with the dictionary's
            // translation of the item key, and then the separator; e.g. expected text Chiseled Bit
            // begins the primary side as "Chiseled Bit - " before the block part.
            NameParts.Joined joined = new NameParts.Joined(reverse)
                .part(result.expected(), ResolvedName.of(dict.get(result.key())))
                .text(SEPARATOR);
            Block block = state.func_177230_c();
            // A block without an item form is named by its fluid, if it has one.
            if (Item.func_150898_a(block) == Items.field_190931_a) {
                if (fluid == null) return null;
                // The amount 10 only serves to build a FluidStack for the two name lookups.
                FluidStack fluidStack = new FluidStack(fluid, 10);
                return joined.part(fluid.getLocalizedName(fluidStack),
                        ResolvedName.of(NameParts.fluid(fluidStack, lang)))
                    .checked(result.primary());
            }
            // The target stack pairs the block with the value func_180651_a computes from the
            // state, used as the ItemStack metadata.
            ItemStack target = new ItemStack(block, 1, block.func_180651_a(state));
            joined.part(target.func_82833_r(), NameParts.itemName(target, lang, dict));
            // Extras read the shown side with NameParts.PRIMARY and the translation with
            // dict::get, and the full joined name is then finished by checked against the shown
            // primary name.
            return extras(joined, prettyKeys(state), NameParts.PRIMARY, dict::get)
                .checked(result.primary());
        }, null);
    }

    // Builds the pretty-name keys for the state's axis and facing properties.
    private static Set<String> prettyKeys(IBlockState state) {
        // Example: a property named axis whose value prints as y gives
        // mod.chiselsandbits.pretty.axis-y; a state with neither property gives an empty set and
        // no extras.
        Set<String> keys = new java.util.HashSet<>();
        for (IProperty<?> property : state.func_177227_a()) {
            String name = property.func_177701_a();
            if (name.equals("axis") || name.equals("facing")) {
                keys.add("mod.chiselsandbits.pretty." + name + "-"
                    + state.func_177229_b(property));
            }
        }
        return keys;
    }

    /**
     * Appends each key's primary text and, for the secondary, the translation of that key;
     * keys sharing a primary text collapse to the first. A key without primary text stands for
     * itself. The caller supplies the languages both sides are read in.
     */
    static NameParts.Joined extras(NameParts.Joined joined, Set<String> keys,
                                   Function<String, String> primaryLang,
                                   Function<String, String> secondaryLang) {
        // E.g. keys a and b that both have the primary text Up leave the single entry Up mapped to
        // a, so only a's translation is appended.
        Map<String, String> byText = new LinkedHashMap<>();
        for (String key : keys) {
            String text = primaryLang.apply(key);
            byText.putIfAbsent(text == null ? key : text, key);
        }
        for (String text : new java.util.HashSet<>(byText.keySet())) {
            // Each part is preceded by one space, so extras Up and North add " Up" and " North"
            // after the block part, in the iteration order of the HashSet copy.
            joined.text(" ").part(text, ResolvedName.of(secondaryLang.apply(byText.get(text))));
        }
        return joined;
    }
}
