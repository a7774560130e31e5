// Stand-in for ExtendedAE's pattern terminal (Fabric): patterns whose outputs' names hold the search text.
package com.github.glodblock.extendedae.client.gui;

import appeng.api.crafting.IPatternDetails;
import appeng.api.crafting.PatternDetailsHelper;
import appeng.api.stacks.GenericStack;

import java.util.Locale;

import net.minecraft.class_1799;
import net.minecraft.class_638;

public class GuiExPatternTerminal {
    private final class_638 level;

    public GuiExPatternTerminal(class_638 level) {
        this.level = level;
    }

    public boolean matches(class_1799 pattern, String searchText) {
        return itemStackMatchesSearchTerm(pattern, searchText.toLowerCase(Locale.ROOT), false);
    }

    /**
     * searchInputs is ignored here, so only outputs match, while ExtendedAE's terminal checks the
     * inputs when it is true.
     */
    private boolean itemStackMatchesSearchTerm(class_1799 itemStack, String searchTerm, boolean searchInputs) {
        IPatternDetails details = PatternDetailsHelper.decodePattern(itemStack, level, false);
        if (details == null) return false;
        for (GenericStack stack : details.getOutputs()) {
            if (stack != null && stack.what().getDisplayName().getString().toLowerCase(Locale.ROOT).contains(searchTerm)) {
                return true;
            }
        }
        return false;
    }
}
