/*
 * Widens the item terminal's search filter by replacing the predicate that updateWidgets hands to
 * List.removeIf with one built by a cached PrettyPipesSearchPolicy. The policy also receives the
 * query text, the secondary-language flag, each entry's display name and the names LanguageCache
 * resolves for its stack. It is kept across calls and rebuilt only when the script-matching
 * setting or the SearchScreenRefresh generation differs from the values stored with it. A refresh
 * drops the policy and reruns updateWidgets, so the next filter pass builds a fresh one.
 */
package com.talrivio.polyglottooltip.mixin.prettypipes;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.integration.SearchScreenRefresh;
import com.talrivio.polyglottooltip.integration.prettypipes.PrettyPipesSearchPolicy;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.item.ItemStack;

import org.apache.commons.lang3.tuple.Pair;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Pseudo lets this mixin target a class that may not be on the classpath; remap is off because the
 * target and its members use the mod's own names.
 */
@Pseudo
@Mixin(
    targets = "de.ellpeck.prettypipes.terminal.containers.ItemTerminalGui",
    remap = false
)
public abstract class PrettyPipesItemTerminalMixin implements SearchScreenRefresh.Refreshable {
    @Shadow
    public EditBox search;

    @Shadow
    private List<ItemStack> items;

    @Shadow
    private List<ItemStack> craftables;

    @Shadow
    public abstract void updateWidgets();

    @Unique
    private PrettyPipesSearchPolicy polyglotTooltip$searchPolicy;

    @Unique
    private boolean polyglotTooltip$scriptMatching;

    @Unique
    private long polyglotTooltip$generation;

    /**
     * require = 1 makes mixin application fail when updateWidgets has no removeIf call, instead of
     * leaving the search silently unextended.
     */
    @ModifyArg(
        method = "updateWidgets",
        at = @At(
            value = "INVOKE",
            target = "Ljava/util/List;removeIf(Ljava/util/function/Predicate;)Z"
        ),
        index = 0,
        require = 1
    )
    private Predicate<Pair<ItemStack, Boolean>> polyglotTooltip$extendSearch(
            Predicate<Pair<ItemStack, Boolean>> original
    ) {
        // Rebuild the policy when script matching or the refresh generation changes.
        boolean scriptMatching = ChineseScriptSearchMatcher.isEnabled();
        long generation = SearchScreenRefresh.generation();
        // The policy is null on first use and after a refresh; comparing both stored values means
        // toggling script matching or bumping the generation discards the cached policy.
        if (this.polyglotTooltip$searchPolicy == null
                || scriptMatching != this.polyglotTooltip$scriptMatching
                || generation != this.polyglotTooltip$generation) {
            this.polyglotTooltip$searchPolicy = new PrettyPipesSearchPolicy(scriptMatching);
            this.polyglotTooltip$scriptMatching = scriptMatching;
            this.polyglotTooltip$generation = generation;
        }

        boolean tooltipPrefix = true;
        return this.polyglotTooltip$searchPolicy.extend(
                original,
                this.search.getValue(),
                tooltipPrefix,
                SecondaryTooltipUtil.shouldShowSecondaryLanguage(),
                pair -> pair.getLeft().getHoverName().getString(),
                pair -> LanguageCache.getInstance().resolveSearchNamesForAll(pair.getLeft()));
    }

    @Override
    public void polyglot$refreshSearch() {
        this.polyglotTooltip$searchPolicy = null;
        // These shadowed fields can still be null if the screen has not been set up yet, and then
        // a refresh only clears the policy.
        if (this.search != null && this.items != null && this.craftables != null) {
            this.updateWidgets();
        }
    }
}
