// Stand-in for LazyAE2's ContainerBigAssembler: the Assembly Processor's pattern pages and their search.
package io.github.phantamanta44.threng.inventory;

import appeng.api.storage.data.IAEItemStack;
import appeng.util.Platform;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class ContainerBigAssembler {
    public static class Page {
        private String query = "";

        public void setQuery(String query) {
            this.query = query.toLowerCase(Locale.ROOT);
        }

        /** A pattern slot; it stays visible while a result of its pattern matches the query. */
        public class SlotPage {
            private final List<IAEItemStack> results;
            private List<String> resultNames;

            public SlotPage(List<IAEItemStack> results) {
                this.results = results;
            }

            public boolean matchesQuery() {
                if (resultNames == null) {
                    resultNames = results.stream().map(stack -> Platform.getItemDisplayName(stack).toLowerCase(Locale.ROOT))
                            .collect(Collectors.toList());
                }
                return resultNames.stream().anyMatch(name -> name.contains(query));
            }
        }
    }
}
