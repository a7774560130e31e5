// Stand-in for HEI's PrefixInfo: a search prefix and the strings of an ingredient it searches.
package mezz.jei.search;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import mezz.jei.gui.ingredients.IIngredientListElement;
import mezz.jei.util.Translator;

public class PrefixInfo {
    public static final PrefixInfo NO_PREFIX = new PrefixInfo('\0',
            element -> Collections.singletonList(Translator.toLowercaseWithLocale(element.getDisplayName())));
    public static final PrefixInfo TOOLTIP = new PrefixInfo('#', IIngredientListElement::getTooltipStrings);
    /** Every prefix, the searchable ingredient strings of each kept apart. */
    public static final List<PrefixInfo> ALL = Arrays.asList(NO_PREFIX, TOOLTIP);

    private final char prefix;
    private final Function<IIngredientListElement<?>, Collection<String>> strings;

    private PrefixInfo(char prefix, Function<IIngredientListElement<?>, Collection<String>> strings) {
        this.prefix = prefix;
        this.strings = strings;
    }

    public char getPrefix() {
        return prefix;
    }

    public Collection<String> getStrings(IIngredientListElement<?> element) {
        return strings.apply(element);
    }
}
