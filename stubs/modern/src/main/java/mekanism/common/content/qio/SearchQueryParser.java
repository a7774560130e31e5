// Stand-in for Mekanism's QIO search query parser: its query types and their stack checks.
package mekanism.common.content.qio;

import java.util.Locale;
import java.util.function.BiPredicate;

import net.minecraft.world.item.ItemStack;

public class SearchQueryParser {
    /**
     * Only NAME exists here, while Mekanism's parser also has mod, tooltip and tag query types.
     */
    public enum QueryType {
        NAME(QueryType::lambda$static$0);

        private final BiPredicate<String, ItemStack> checker;

        QueryType(BiPredicate<String, ItemStack> checker) {
            this.checker = checker;
        }

        public boolean matches(String key, ItemStack stack) {
            return checker.test(key, stack);
        }

        private static boolean lambda$static$0(String key, ItemStack stack) {
            return stack.m_41786_().getString().toLowerCase(Locale.ROOT).contains(key);
        }
    }
}
