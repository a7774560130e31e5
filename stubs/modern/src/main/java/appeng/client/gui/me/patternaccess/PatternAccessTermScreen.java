// Stand-in for AE2's pattern access terminal (Fabric): patterns whose outputs' names hold the search text, cached per text.
package appeng.client.gui.me.patternaccess;

import appeng.api.crafting.IPatternDetails;
import appeng.api.crafting.PatternDetailsHelper;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.GenericStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class PatternAccessTermScreen extends Screen {
    private final List<class_1799> patterns;
    private final Map<String, List<class_1799>> cachedSearches = new HashMap<>();
    private String searchText = "";
    public final List<class_1799> shown = new ArrayList<>();

    public PatternAccessTermScreen(List<class_1799> patterns) {
        super(Component.translatable("gui.ae2.PatternAccessTerminal"));
        this.patterns = patterns;
    }

    public void setSearchText(String text) {
        searchText = text;
        refreshList();
    }

    private void refreshList() {
        shown.clear();
        shown.addAll(cachedSearches.computeIfAbsent(searchText.toLowerCase(Locale.ROOT),
                term -> patterns.stream().filter(pattern -> term.isEmpty() || itemStackMatchesSearchTerm(pattern, term)).toList()));
    }

    private boolean itemStackMatchesSearchTerm(class_1799 itemStack, String searchTerm) {
        if (itemStack.method_7960()) return false;
        IPatternDetails details = PatternDetailsHelper.decodePattern(itemStack, class_310.method_1551().field_1687, false);
        if (details == null) return false;
        for (GenericStack output : details.getOutputs()) {
            if (output.what() instanceof AEItemKey item && item.getDisplayName().getString().toLowerCase(Locale.ROOT).contains(searchTerm)) {
                return true;
            }
        }
        return false;
    }
}
