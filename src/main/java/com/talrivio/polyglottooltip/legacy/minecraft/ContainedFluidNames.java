/*
 * Extends a container's secondary titles with the secondary names of the fluids it holds, but only
 * for fluids whose localized name already appears in a tooltip line below the title. titles
 * gathers fluids through contents, which asks the fluid-handler capability on a one-item copy,
 * then a simulated drain, then a top-level "Fluid" compound tag, keeping the first stack seen per
 * fluid. Each visible fluid's names come from FluidSecondaryNames.forContainer, and combine
 * appends them in parentheses to each language's title. mentions supplies the boundary-aware match
 * used both to find a fluid in the body and to skip a fluid a title already names.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import com.talrivio.polyglottooltip.legacy.Settings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/** Adds the names of visible contained fluids to container titles. */
final class ContainedFluidNames {

    private ContainedFluidNames() {
    }

    static List<String> titles(ItemStack stack, List<String> lines, SecondaryNames titles,
            Settings settings) {
        // Any failure just leaves the existing title lines unchanged.
        if (lines.size() < 2 || stack == null || stack.func_190926_b()
                || SecondaryLanguages.dictionaries().isEmpty()) {
            return titles.names();
        }
        try {
            List<SecondaryNames> visible = new ArrayList<>();
            for (FluidStack fluid : contents(stack)) {
                String primary = SecondaryNames.plain(fluid.getLocalizedName());
                // Only body lines, index 1 onward, are searched, with body true so a one-character
                // Han name can match; a fluid shown nowhere in the tooltip adds nothing.
                if (primary.isEmpty() || !lines.subList(1, lines.size()).stream().anyMatch(line ->
                        mentions(SecondaryNames.plain(line), primary, true))) {
                    continue;
                }
                SecondaryNames translated =
                        FluidSecondaryNames.forContainer(fluid, primary, settings);
                if (!translated.isEmpty()) {
                    visible.add(translated);
                }
            }
            return combine(lines.get(0), titles, visible, settings.displayLanguages());
        } catch (RuntimeException error) {
            FailureLog.debug("fluid-container|"
                    + FailureLog.failureKey(stack.func_77973_b(), error),
                    "Could not resolve contained fluid names", error);
            return titles.names();
        }
    }

    /**
     * For each display language the base is that language's title, or the plain primary title when
     * there is none; fluid names the base already mentions are dropped and the rest are joined,
     * e.g. base "Bucket" with fluids "Water" and "Lava" gives "Bucket (Water, Lava)". Repeated
     * fluid names collapse in the LinkedHashSet.
     */
    static List<String> combine(String primary, SecondaryNames titles,
            List<SecondaryNames> fluids, List<String> languages) {
        if (fluids.isEmpty()) {
            return titles.names();
        }

        Map<String, String> detailedTitles = new LinkedHashMap<>();
        Set<String> detailedBases = new LinkedHashSet<>();
        for (String language : languages) {
            String title = titles.byLanguage().get(language);
            String base = title == null ? SecondaryNames.plain(primary) : title;
            String plainBase = SecondaryNames.plain(base);
            Set<String> details = new LinkedHashSet<>();
            for (SecondaryNames fluid : fluids) {
                String name = fluid.byLanguage().get(language);
                if (name != null && !mentions(plainBase, SecondaryNames.plain(name), false)) {
                    details.add(name);
                }
            }
            if (!details.isEmpty()) {
                detailedTitles.put(language, base + " (" + String.join(", ", details) + ")");
                // Records which plain bases received details so the second pass can drop an
                // undetailed title whose text equals one that was detailed.
                detailedBases.add(plainBase);
            }
        }

        // The second pass keeps language order, and the set drops languages that end up with
        // identical text.
        Set<String> combined = new LinkedHashSet<>();
        for (String language : languages) {
            String detailed = detailedTitles.get(language);
            String title = titles.byLanguage().get(language);
            if (detailed != null) {
                combined.add(detailed);
            } else if (title != null && !detailedBases.contains(SecondaryNames.plain(title))) {
                combined.add(title);
            }
        }
        return new ArrayList<>(combined);
    }

    private static Iterable<FluidStack> contents(ItemStack stack) {
        Map<Fluid, FluidStack> fluids = new LinkedHashMap<>();
        if (stack.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null)) {
            // The capability is queried on a copy whose count is set to one, so a stacked
            // container reports the contents of a single item.
            ItemStack copy = stack.func_77946_l();
            copy.func_190920_e(1);
            IFluidHandlerItem handler =
                    copy.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
            IFluidTankProperties[] tanks = handler == null ? null : handler.getTankProperties();
            if (tanks != null) {
                for (IFluidTankProperties tank : tanks) {
                    if (tank != null) {
                        collect(fluids, tank.getContents());
                    }
                }
            }
            // Simulated drain as a fallback when the tank properties report nothing.
            if (fluids.isEmpty() && handler != null) {
                collect(fluids, handler.drain(Integer.MAX_VALUE, false));
            }
        }
        if (fluids.isEmpty()) {
            NBTTagCompound tag = stack.func_77978_p();
            // Last fallback: a compound tag named "Fluid" in the stack's own tag, copied before it
            // is loaded as a fluid stack.
            if (tag != null && tag.func_150297_b("Fluid", Constants.NBT.TAG_COMPOUND)) {
                collect(fluids, FluidStack.loadFluidStackFromNBT(
                        tag.func_74775_l("Fluid").func_74737_b()));
            }
        }
        return fluids.values();
    }

    /**
     * Ignores null stacks, stacks with no amount and stacks without a fluid, and keeps only the
     * first stack per Fluid, so a fluid reported by several tanks is named once.
     */
    private static void collect(Map<Fluid, FluidStack> fluids, FluidStack stack) {
        if (stack != null && stack.amount > 0 && stack.getFluid() != null) {
            fluids.putIfAbsent(stack.getFluid(), stack);
        }
    }

    /**
     * With an all-ASCII name the match ignores case and must not touch a letter, digit or
     * underscore on either side, so "Lava" matches "lava bucket" but not "Lavender". With body
     * true and a single ideographic character, the match must not touch another ideograph. Any
     * other name is a plain substring test.
     */
    static boolean mentions(String text, String name, boolean body) {
        boolean ascii = name.chars().allMatch(c -> c < 128);
        boolean singleHan = body && name.codePointCount(0, name.length()) == 1
                && Character.isIdeographic(name.codePointAt(0));
        if (!ascii && !singleHan) {
            return text.contains(name);
        }
        // When the name is longer than the text the bound is negative, no iteration runs and false
        // is returned.
        for (int i = 0; i <= text.length() - name.length(); i++) {
            if (!text.regionMatches(ascii, i, name, 0, name.length())) {
                continue;
            }
            int end = i + name.length();
            // -1 stands for the edge of the text; neither Character.isIdeographic nor
            // wordCharacter accepts -1, so an edge never blocks a match.
            int left = i == 0 ? -1 : text.codePointBefore(i);
            int right = end == text.length() ? -1 : text.codePointAt(end);
            boolean blocked = singleHan
                    ? Character.isIdeographic(left) || Character.isIdeographic(right)
                    : wordCharacter(left) || wordCharacter(right);
            if (!blocked) {
                return true;
            }
        }
        return false;
    }

    private static boolean wordCharacter(int codePoint) {
        return Character.isLetterOrDigit(codePoint) || codePoint == '_';
    }
}
