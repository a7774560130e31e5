// Stand-in for AE2's RepoSearch (AE2 15): the terminal's search text as one predicate per term, results cached.
package appeng.client.gui.me.search;

import appeng.api.client.AEStackRendering;
import appeng.api.stacks.AEKey;
import appeng.core.AEConfig;
import appeng.menu.me.common.GridInventoryEntry;
import appeng.util.Platform;

import it.unimi.dsi.fastutil.longs.Long2BooleanMap;
import it.unimi.dsi.fastutil.longs.Long2BooleanOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;

public class RepoSearch {
    private String searchString = "";
    private Predicate<GridInventoryEntry> search = entry -> true;
    private final Long2BooleanMap cache = new Long2BooleanOpenHashMap();
    private final Map<AEKey, String> tooltipCache = new WeakHashMap<>();

    public void setSearchString(String searchString) {
        if (!searchString.equals(this.searchString)) {
            search = getPredicates(searchString).stream().reduce(entry -> true, Predicate::and);
            this.searchString = searchString;
            cache.clear();
        }
    }

    public boolean matches(GridInventoryEntry entry) {
        return cache.computeIfAbsent(entry.getSerial(), serial -> search.test(entry));
    }

    /** @mod, #tooltip, $tag, *id, else the name. */
    private List<Predicate<GridInventoryEntry>> getPredicates(String searchString) {
        String[] terms = searchString.toLowerCase(Locale.ROOT).split(" ");
        ArrayList<Predicate<GridInventoryEntry>> predicates = new ArrayList<>();
        for (String part : terms) {
            if (part.startsWith("@")) {
                predicates.add(new ModSearchPredicate(part.substring(1)));
            } else if (part.startsWith("#")) {
                predicates.add(new TooltipsSearchPredicate(part.substring(1), this));
            } else if (part.startsWith("$")) {
                predicates.add(new TagSearchPredicate(part.substring(1)));
            } else if (part.startsWith("*")) {
                predicates.add(new ItemIdSearchPredicate(part.substring(1)));
            } else {
                predicates.add(new NameSearchPredicate(part));
            }
        }
        return predicates;
    }

    /** The tooltip's lines, lower-cased; the last, when it is the formatted mod name, only if AE2 searches mod names. */
    public String getTooltipText(AEKey what) {
        return tooltipCache.computeIfAbsent(what, key -> {
            List<Component> lines = AEStackRendering.getTooltip(key);
            Component last = lines.get(lines.size() - 1);
            if (lines.size() > 1 && !AEConfig.instance().isSearchModNameInTooltips() && !last.getStyle().isEmpty()
                    && last.getString().equals(Platform.getModName(key.getModId()))) {
                lines = lines.subList(0, lines.size() - 1);
            }
            return lines.stream().map(Component::getString).collect(Collectors.joining("\n")).toLowerCase(Locale.ROOT);
        });
    }
}
