package com.talrivio.polyglottooltip.legacy.integration.theoneprobe;

import com.talrivio.polyglottooltip.legacy.mixin.theoneprobe.AbstractElementPanelAccessor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Pattern;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.TextStyleClass;
import mcjty.theoneprobe.apiimpl.elements.AbstractElementPanel;
import mcjty.theoneprobe.apiimpl.elements.ElementHorizontal;
import mcjty.theoneprobe.apiimpl.elements.ElementItemLabel;
import mcjty.theoneprobe.apiimpl.elements.ElementItemStack;
import mcjty.theoneprobe.apiimpl.elements.ElementText;
import mcjty.theoneprobe.apiimpl.elements.ElementVertical;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

/**
 * Appends secondary names to already-built TOP elements: the header title and fluid labels
 * (including Nomi Labs' fluid name and tank gauge elements). Fields are reached through cached,
 * setAccessible'd handles.
 *
 * Every mutation pushes an undo action so {@link #undo()} restores the original tree.
 */
final class TopElements {

    /**
     * Nomi Labs classes are matched by name, so this class never refers to them directly.
     */
    private static final String LABS = "com.nomiceu.nomilabs.integration.top.";
    /** TOP's {@code {=...=}} style markers, stripped before comparing texts. */
    private static final Pattern STYLE = Pattern.compile("\\{=[^{}]*?=}");

    /** Per-class cache of reflected fields by name; an empty Optional marks a missing field. */
    private static final ClassValue<Map<String, Optional<Field>>> FIELDS = new ClassValue<Map<String, Optional<Field>>>() {
        @Override
        protected Map<String, Optional<Field>> computeValue(Class<?> type) {
            return new ConcurrentHashMap<String, Optional<Field>>();
        }
    };

    /** The Nomi Labs accessor that yields an element's displayed text, cached per class. */
    private static final ClassValue<Method> LABS_TEXT = new ClassValue<Method>() {
        @Override
        protected Method computeValue(Class<?> type) {
            // Tank gauges expose their text through formattedTitle(); the other Nomi Labs elements
            // use getTranslated().
            String name = type.getName().equals(LABS + "LabsTankGaugeElement")
                    ? "formattedTitle" : "getTranslated";
            try {
                Method method = type.getDeclaredMethod(name);
                method.setAccessible(true);
                return method;
            } catch (ReflectiveOperationException error) {
                throw new IllegalStateException(error);
            }
        }
    };
    /**
     * Each edit pushes its undo action, and undo pops them latest first. Later edits may touch
     * elements or fields that earlier edits already changed.
     */
    private final Deque<Runnable> changes = new ArrayDeque<Runnable>();

    /** Puts the tree back as found by running every recorded undo action, latest first. */
    void undo() {
        while (!changes.isEmpty()) {
            changes.pop().run();
        }
    }

    // ------------------------------------------------------------------------------------------
    // Items

    /** Replaces the title leaf with "title (names)"; no-op when the leaf is not a title shape,
     *  the item is empty or renamed, or the title already carries every name. */
    void header(List<mcjty.theoneprobe.api.IElement> root, TopHud.Origin origin) {
        if (root.isEmpty()) {
            return;
        }
        // A horizontal root row holds the icon first and the title second; a vertical title cell
        // is descended into so the replacement reaches the actual leaf.
        mcjty.theoneprobe.api.IElement first = root.get(0);
        List<mcjty.theoneprobe.api.IElement> in = root;
        mcjty.theoneprobe.api.IElement iconLeaf = null;
        int nameAt = 0;
        if (first instanceof ElementHorizontal) {
            in = children(first);
            // A row with fewer than two children has no title cell after the icon.
            if (in.size() < 2) {
                return;
            }
            iconLeaf = in.get(0);
            nameAt = 1;
        }
        if (in.get(nameAt) instanceof ElementVertical) {
            in = children(in.get(nameAt));
            nameAt = 0;
        }
        // An empty vertical cell has no leaf to replace.
        if (in.isEmpty()) {
            return;
        }
        mcjty.theoneprobe.api.IElement leaf = in.get(nameAt);
        // Nomi Labs' custom-name element is left as it is.
        if ("com.nomiceu.nomilabs.integration.top.CustomNameElement".equals(leaf.getClass().getName())) {
            return;
        }
        // Only item labels and plain text are title shapes.
        if (!(leaf instanceof ElementItemLabel) && !(leaf instanceof ElementText)) {
            return;
        }

        ItemStack stack = item(leaf);
        if (stack != null && stack.func_190926_b()) {
            return;
        }
        ItemStack pick = item(iconLeaf);
        // A renamed stack keeps its custom name untouched.
        if (renamed(stack) || renamed(pick)) {
            return;
        }
        // The label's item wins; without one, the icon's item is used with the text leaf's title.
        ItemStack subject = stack != null ? stack : pick;
        // With a label item the base is that stack's display name. Otherwise it is the text leaf's
        // own title.
        String base = stack != null ? stack.func_82833_r() : titleText(leaf);
        if (base == null || base.isEmpty()) {
            return;
        }

        // The base counts as shown, so names already in the title are dropped. With base "Iron
        // Ingot" and names ["Iron Ingot", "Lingot de fer"], the suffix is " (Lingot de fer)".
        String suffix = suffix(origin.names(subject).names(), Collections.singletonList(base));
        if (suffix.isEmpty()) {
            return;
        }
        // The original leaf goes back on undo.
        replace(in, nameAt, new ElementText(append(base, suffix)));
    }

    private static boolean renamed(ItemStack stack) {
        return stack != null && stack.func_82837_s();
    }

    /** The item an ITEMLABEL/ITEMSTACK leaf draws, or null when it is not one of those shapes. */
    private static ItemStack item(mcjty.theoneprobe.api.IElement element) {
        Class<?> type;
        if (element instanceof ElementItemLabel) {
            type = ElementItemLabel.class;
        } else if (element instanceof ElementItemStack) {
            type = ElementItemStack.class;
        } else {
            return null;
        }
        Object stack = field(type, element, "itemStack");
        return stack instanceof ItemStack ? (ItemStack) stack : null;
    }

    private static String titleText(mcjty.theoneprobe.api.IElement element) {
        return element instanceof ElementText ? formattedText(field(ElementText.class, element, "text")) : null;
    }

    /** A stored text element content as a string: a component is formatted with its trailing
     *  reset code stripped, a string is returned as it is, anything else gives null. */
    static String formattedText(Object stored) {
        if (stored instanceof ITextComponent) {
            String text = ((ITextComponent) stored).func_150254_d();
            // Only one trailing reset code (two chars) is cut here. append() handles repeated
            // ones.
            return text.endsWith("\u00a7r") ? text.substring(0, text.length() - 2) : text;
        }
        return stored instanceof String ? (String) stored : null;
    }

    /** Inserts the suffix before any trailing reset codes of the text. */
    static String append(String text, String suffix) {
        int end = text.length();
        // Matching ignores case, so both the lower- and upper-case reset codes count. "Water§r§r"
        // with " (Eau)" gives "Water (Eau)§r§r".
        while (end >= 2 && text.regionMatches(true, end - 2, "\u00a7r", 0, 2)) {
            end -= 2;
        }
        return text.substring(0, end) + suffix + text.substring(end);
    }

    /** The text without TOP style markers and formatting codes. */
    private static String plain(String value) {
        // Style markers are removed before formatting codes. The result is trimmed, so surrounding
        // spaces never block a match.
        return TextFormatting.func_110646_a(STYLE.matcher(value).replaceAll("")).trim();
    }

    /** " (a / b)" for the names not already contained in any shown text, or empty. */
    private static String suffix(List<String> names, List<String> shown) {
        if (names.isEmpty()) {
            return "";
        }
        List<String> visible = new ArrayList<String>();
        for (String text : shown) {
            if (text != null) {
                visible.add(plain(text));
            }
        }
        Set<String> missing = new LinkedHashSet<String>();
        for (String name : names) {
            String text = plain(name);
            // A name is dropped when any shown text contains it as a substring. Blank names are
            // skipped. The LinkedHashSet keeps the first-seen order and drops duplicates. Names
            // ["Water", "Eau", "Eau"] shown beside "Water" give " (Eau)".
            if (!text.isEmpty() && visible.stream().noneMatch(line -> line.contains(text))) {
                missing.add(text);
            }
        }
        return missing.isEmpty() ? "" : " (" + String.join(" / ", missing) + ")";
    }

    // ------------------------------------------------------------------------------------------
    // Fluids

    /** Appends the resolved names to every fluid label in the tree. */
    void fluids(List<IElement> elements, Function<FluidStack, List<String>> resolve) {
        visitFluids(elements, Collections.<IElement>emptyList(), resolve);
    }

    /** Walks panels recursively; a horizontal panel's children count as siblings already shown. */
    private void visitFluids(List<IElement> elements, List<IElement> siblings,
            Function<FluidStack, List<String>> resolve) {
        for (int index = 0; index < elements.size(); index++) {
            IElement element = elements.get(index);
            if (element instanceof AbstractElementPanel) {
                List<IElement> row = children(element);
                // A horizontal row's children are passed as siblings, so names already on that row
                // are not repeated. Vertical panels pass no siblings.
                visitFluids(row, element instanceof ElementHorizontal ? row : Collections.<IElement>emptyList(),
                        resolve);
                // Panels themselves never get a suffix; only their leaves do.
                continue;
            }
            FluidStack stack = fluid(element);
            if (stack == null) {
                continue;
            }
            List<String> names = resolve.apply(stack);
            if (!names.isEmpty()) {
                appendFluid(elements, index, stack, names, siblings);
            }
        }
    }

    /** Adds the missing names to one fluid element: a Nomi Labs tank gauge gets its cached title
     *  rewritten, other labels are replaced by a text element. */
    private void appendFluid(List<IElement> elements, int index, FluidStack stack, List<String> names,
            List<IElement> row) {
        IElement element = elements.get(index);
        Class<?> type = element.getClass();
        boolean gauge = type.getName().equals(LABS + "LabsTankGaugeElement");
        boolean labsName = type.getName().equals(LABS + "LabsFluidNameElement");
        // A gauge without a formattedTitle field is skipped, because that field is where its text
        // is rewritten.
        Field cache = gauge ? findField(type, "formattedTitle").orElse(null) : null;
        if (gauge && cache == null) {
            return;
        }
        try {
            if (gauge) {
                // The value is captured before the title method below runs. Undo restores it
                // whatever that call or the rewrite leaves in the field.
                Object previous = cache.get(element);
                changes.push(() -> set(cache, element, previous));
            }
            String nativeText = gauge || labsName
                    ? (String) LABS_TEXT.get(type).invoke(element)
                    : (String) field(type, element, "translatedName");
            if (nativeText == null || nativeText.isEmpty()) {
                return;
            }
            List<String> shown = new ArrayList<String>();
            shown.add(nativeText);
            // The fluid's localized name also counts as shown, even when the label text differs
            // from it.
            shown.add(stack.getLocalizedName());
            for (IElement sibling : row) {
                // Siblings that are not text elements yield null, and suffix() skips null entries.
                shown.add(titleText(sibling));
            }
            String suffix = suffix(names, shown);
            if (suffix.isEmpty()) {
                return;
            }
            if (gauge) {
                set(cache, element, append(nativeText, suffix));
            } else {
                // The replacement for a Nomi Labs name element keeps the NAME style prefix. Plain
                // labels get no prefix.
                String style = labsName ? TextStyleClass.NAME.toString() : "";
                replace(elements, index, new ElementText(style + append(nativeText, suffix)));
            }
        } catch (ReflectiveOperationException error) {
            // Reflection failures while reading the text are rethrown unchecked.
            throw new IllegalStateException(error);
        }
    }

    private static void set(Field field, Object element, Object value) {
        try {
            field.set(element, value);
        } catch (IllegalAccessException error) {
            throw new IllegalStateException(error);
        }
    }

    /** The fluid a fluid label shows, or null for other elements and collapsed tank gauges. */
    private static FluidStack fluid(IElement element) {
        Class<?> type = element.getClass();
        String name = type.getName();
        boolean gauge = (LABS + "LabsTankGaugeElement").equals(name);
        if (!gauge && !(LABS + "LabsFluidNameElement").equals(name)
                && !"mcjty.theoneprobe.apiimpl.elements.ElementFluidLabel".equals(name)) {
            return null;
        }
        // Collapsed gauges are skipped, and so are gauges whose expandedView field is missing or
        // not TRUE.
        if (gauge && !Boolean.TRUE.equals(field(type, element, "expandedView"))) {
            return null;
        }
        Object amount = field(type, element, "amount");
        Object cached = gauge ? field(type, element, "fluid") : null;
        Object id = field(type, element, "fluidName");
        Fluid fluid;
        // A gauge's cached Fluid is preferred. Otherwise the fluid is looked up by name, and an
        // unregistered name gives null.
        if (cached instanceof Fluid) {
            fluid = (Fluid) cached;
        } else if (id instanceof String) {
            fluid = FluidRegistry.getFluid((String) id);
        } else {
            fluid = null;
        }
        // A missing or non-Integer amount gives no stack.
        if (fluid == null || !(amount instanceof Integer)) {
            return null;
        }
        return new FluidStack(fluid, ((Integer) amount).intValue());
    }

    // ------------------------------------------------------------------------------------------
    // Reflection and tree edits

    /** A declared field's value, or null when the field is missing or unreadable. */
    private static Object field(Class<?> type, Object target, String name) {
        Optional<Field> found = findField(type, name);
        try {
            // A missing field gives null instead of an exception.
            return found.isPresent() ? found.get().get(target) : null;
        } catch (IllegalAccessException error) {
            return null;
        }
    }

    private static Optional<Field> findField(Class<?> type, String name) {
        // Only fields declared on this exact class are found. A failed lookup is cached as empty,
        // so it is not retried.
        return FIELDS.get(type).computeIfAbsent(name, key -> {
            try {
                Field field = type.getDeclaredField(key);
                field.setAccessible(true);
                return Optional.of(field);
            } catch (ReflectiveOperationException | SecurityException | LinkageError error) {
                return Optional.empty();
            }
        });
    }

    private static List<mcjty.theoneprobe.api.IElement> children(mcjty.theoneprobe.api.IElement panel) {
        return ((AbstractElementPanelAccessor) panel).polyglot$getChildren();
    }

    /** Swaps in the replacement and records how to put the original back. */
    private void replace(List<IElement> list, int index, IElement replacement) {
        IElement original = list.set(index, replacement);
        changes.push(() -> {
            // The replacement is searched for again instead of reusing the index, since later
            // edits may have moved it. If it is no longer in the list, nothing is restored.
            int location = list.indexOf(replacement);
            if (location >= 0) {
                list.set(location, original);
            }
        });
    }
}
