// Stand-in for JEI 10's ElementPrefixParser: the strings of an entry its unprefixed search looks at (its non-blank
// names).
package mezz.jei.common.search;

import java.util.Collection;
import java.util.function.Function;
import java.util.function.Predicate;

import mezz.jei.common.ingredients.IListElementInfo;

public class ElementPrefixParser {
    private static final Predicate<String> NOT_BLANK = string -> !string.isBlank();
    public static final Function<IListElementInfo<?>, Collection<String>> NO_PREFIX =
            info -> info.getNames().stream().filter(NOT_BLANK).toList();

    private ElementPrefixParser() {
    }
}
