// Stand-in for JEI 10's ElementPrefixParser: which strings of an entry each search prefix looks at ('@' its mod,
// none its names).
package mezz.jei.common.search;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import mezz.jei.common.ingredients.IListElementInfo;

public class ElementPrefixParser {
    public static final Function<IListElementInfo<?>, Collection<String>> MOD_NAME = info -> List.of();
    public static final Function<IListElementInfo<?>, Collection<String>> NO_PREFIX = info -> info.getNames();

    private ElementPrefixParser() {
    }
}
