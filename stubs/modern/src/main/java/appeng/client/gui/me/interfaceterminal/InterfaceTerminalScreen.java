// Stand-in for AE2 11's interface terminal: providers whose name or pattern outputs hold the search text, cached per text.
package appeng.client.gui.me.interfaceterminal;

import appeng.api.crafting.IPatternDetails;
import appeng.api.crafting.PatternDetailsHelper;
import appeng.api.stacks.GenericStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class InterfaceTerminalScreen extends Screen {
    private final List<InterfaceRecord> records;
    private final Map<String, Set<InterfaceRecord>> cachedSearches = new HashMap<>();
    private String searchText = "";
    public final List<InterfaceRecord> shown = new ArrayList<>();

    public InterfaceTerminalScreen(List<InterfaceRecord> records) {
        super(Component.translatable("gui.ae2.InterfaceTerminal"));
        this.records = records;
    }

    public void setSearchText(String text) {
        searchText = text;
        refreshList();
    }

    private void refreshList() {
        String search = searchText.toLowerCase(Locale.ROOT);
        shown.clear();
        shown.addAll(cachedSearches.computeIfAbsent(search, term -> {
            Set<InterfaceRecord> found = new LinkedHashSet<>();
            for (InterfaceRecord record : records) {
                boolean match = term.isEmpty() || record.getSearchName().contains(term);
                for (ItemStack pattern : record.getInventory()) match |= itemStackMatchesSearchTerm(pattern, term);
                if (match) found.add(record);
            }
            return found;
        }));
    }

    private boolean itemStackMatchesSearchTerm(ItemStack itemStack, String searchTerm) {
        if (itemStack.m_41619_()) return false;
        IPatternDetails details = PatternDetailsHelper.decodePattern(itemStack, Minecraft.m_91087_().f_91073_);
        if (details == null) return false;
        for (GenericStack output : details.getOutputs()) {
            if (output.what().getDisplayName().getString().toLowerCase(Locale.ROOT).contains(searchTerm)) return true;
        }
        return false;
    }
}
