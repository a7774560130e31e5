/*
 * Re-runs the spell book's search with its current text whenever the shared refresh hook fires.
 */
package com.talrivio.polyglottooltip.mixin.arsnouveau;

import com.talrivio.polyglottooltip.integration.SearchScreenRefresh;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

@Pseudo
@Mixin(targets = "com.hollingsworth.arsnouveau.client.gui.book.GuiSpellBook", remap = false)
public abstract class ArsBookSearchRefreshMixin implements SearchScreenRefresh.Refreshable {
    @Shadow
    public String previousString;

    @Shadow
    public abstract void onSearchChanged(String text);

    @Override
    public void polyglot$refreshSearch() {
        String currentText = previousString;
        // Null means no search text has been recorded yet, so there is nothing to re-run.
        if (currentText == null) {
            return;
        }

        // Resetting previousString first means the stored previous text no longer equals the text
        // passed back in.
        previousString = null;
        onSearchChanged(currentText);
    }
}
