/*
 * Keeps an extra suffix tree of search tokens for each JEI IngredientFilter whose element search
 * holds an unprefixed searchable with the HeiSecondaryIndex mixin, and hands that tree to it so
 * plain searches also hit these tokens. The filter's elements are copied when first loaded and the
 * copy grows as ingredients are added; indexPending fills the tree from that copy in time-limited
 * steps, resuming at polyglot$indexed. A rebuild fills a fresh tree while the old one keeps
 * answering, and swaps it in and refreshes cached results only once every element is indexed.
 */
package com.talrivio.polyglottooltip.legacy.mixin.jei;

import com.talrivio.polyglottooltip.legacy.integration.jei.HeiSecondaryIndex;
import com.talrivio.polyglottooltip.legacy.integration.jei.JeiSearch;
import com.talrivio.polyglottooltip.legacy.integration.jei.SearchIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mezz.jei.gui.ingredients.IIngredientListElement;
import mezz.jei.search.GeneralizedSuffixTree;
import mezz.jei.search.IElementSearch;
import mezz.jei.search.PrefixInfo;

import net.minecraft.util.NonNullList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "mezz.jei.ingredients.IngredientFilter", remap = false)
public abstract class HeiFilterMixin implements SearchIndex
{
    @Shadow
    private IElementSearch elementSearch;

    /**
     * Id from JeiSearch.track, taken again on every rebuild.
     */
    @Unique
    private int polyglot$generation;

    /**
     * The elementSearch seen at the last reset, compared against the current one to spot JEI
     * replacing it.
     */
    @Unique
    private IElementSearch polyglot$search;

    /**
     * Unprefixed searchable that receives the token tree; null disables indexing.
     */
    @Unique
    private HeiSecondaryIndex polyglot$target;

    /**
     * Own copy of the filter's elements in add order; indexing walks it by position.
     */
    @Unique
    private List<Object> polyglot$elements;

    /**
     * How many entries of polyglot$elements are already in polyglot$tokens.
     */
    @Unique
    private int polyglot$indexed;

    /**
     * Tree being filled; during a refresh it is not yet the target's tree.
     */
    @Unique
    private GeneralizedSuffixTree<Object> polyglot$tokens;

    /**
     * True between a rebuild and the end of its indexing, while the target still searches the
     * previous tree.
     */
    @Unique
    private boolean polyglot$refreshing;

    /**
     * Whether a completed tree with at least one element is what the target currently searches.
     */
    @Unique
    private boolean polyglot$hasSnapshot;

    @Shadow
    public abstract void invalidateCache();

    @Shadow
    private void notifyListenersOfChange()
    {
    }

    /**
     * Copies the list JEI is about to add in the constructor and in modesChanged, returning JEI's
     * own argument unchanged; indexPending reads this copy, never JEI's list.
     */
    @ModifyArg(
            method = {"<init>", "modesChanged"},
            at = @At(value = "INVOKE", target = "Lmezz/jei/search/IElementSearch;addAll(Lnet/minecraft/util/NonNullList;)V"))
    private NonNullList<IIngredientListElement> polyglot$captureElements(NonNullList<IIngredientListElement> elements)
    {
        polyglot$elements = new ArrayList<>(elements);
        return elements;
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void polyglot$track(CallbackInfo ci)
    {
        polyglot$generation = JeiSearch.track(this);
        // Runs after the constructor's addAll capture, so reset normally finds polyglot$elements
        // already set and only falls back to getAllIngredients when it is still null.
        polyglot$reset(false);
    }

    @Inject(method = "addIngredients", at = @At("RETURN"))
    private void polyglot$added(NonNullList<IIngredientListElement> elements, CallbackInfo ci)
    {
        // Additions land past polyglot$indexed, so the next indexPending picks them up without a
        // rebuild.
        polyglot$elements.addAll(elements);
    }

    @Inject(method = "addIngredient", at = @At("RETURN"))
    private void polyglot$added(IIngredientListElement<?> element, CallbackInfo ci)
    {
        polyglot$elements.add(element);
    }

    @Inject(method = "modesChanged", at = @At("RETURN"))
    void polyglot$searchChanged(CallbackInfo ci)
    {
        // A different elementSearch needs a fresh target and tree, so reset(false) starts over,
        // drops the snapshot and hands the empty tree over at once.
        if(elementSearch != polyglot$search)
            polyglot$reset(false);
    }

    @Inject(method = "getIngredientListUncached", at = @At("HEAD"))
    private void polyglot$beforeSearch(String filterText, CallbackInfoReturnable<List<?>> cir)
    {
        if(polyglot$needsIndex(filterText))
            JeiSearch.indexBeforeSearch(this);
    }

    @Unique
    boolean polyglot$needsIndex(String filterText)
    {
        // Example: during a refresh with a finished snapshot this returns false and the search
        // runs on the old tree; with no snapshot yet, or outside a refresh, the search first
        // triggers indexing. A null tree or an empty filter never indexes.
        return polyglot$tokens != null && !filterText.isEmpty() && (!polyglot$refreshing || !polyglot$hasSnapshot);
    }

    @Override
    public int polyglot$generation()
    {
        return polyglot$generation;
    }

    @Override
    public void polyglot$indexPending(long budgetNanos)
    {
        if(polyglot$tokens == null)
            return;
        // indexElements is given the budget and the resume position, and its return is stored as
        // the next resume position, so a large list may take several calls.
        if(polyglot$indexed < polyglot$elements.size())
            polyglot$indexed = JeiSearch.indexElements(polyglot$elements, polyglot$indexed, budgetNanos,
                    polyglot$tokens::put);
        if(polyglot$indexed >= polyglot$elements.size())
        {
            // Example: with zero elements indexed the flag stays false, so searches during a later
            // refresh wait for indexing again.
            polyglot$hasSnapshot = polyglot$indexed > 0;
            // Only a refresh holds its tree back; handing it over replaces the old tree in one
            // assignment, and invalidating the cache makes the filter recompute results against
            // it.
            if(polyglot$refreshing)
            {
                polyglot$refreshing = false;
                polyglot$target.polyglot$setTokens(polyglot$tokens);
                invalidateCache();
                notifyListenersOfChange();
            }
        }
    }

    @Override
    public void polyglot$rebuild()
    {
        polyglot$generation = JeiSearch.track(this);
        polyglot$reset(true);
        // When reset already handed the new tree over (no target, or no elements), the cache is
        // cleared and listeners are told now; otherwise indexPending does this once the refresh
        // completes.
        if(!polyglot$refreshing)
        {
            invalidateCache();
            notifyListenersOfChange();
        }
    }

    @Unique
    private void polyglot$reset(boolean refresh)
    {
        // A refresh on the same elementSearch keeps the snapshot flag, since the target still
        // holds the previous finished tree until the swap.
        if(!refresh || elementSearch != polyglot$search)
            polyglot$hasSnapshot = false;
        polyglot$search = elementSearch;
        polyglot$indexed = 0;
        polyglot$target = polyglot$findTarget(elementSearch);
        // Filled from the element search only when nothing was captured; an existing copy is kept
        // across resets.
        if(polyglot$elements == null)
            polyglot$elements = polyglot$target == null ? new ArrayList<>()
                    : new ArrayList<>(elementSearch.getAllIngredients());
        polyglot$tokens = polyglot$target == null ? null : new GeneralizedSuffixTree<>();
        // Refreshing is only used with a target and something to index; otherwise the empty tree
        // is handed over immediately and filled in place.
        polyglot$refreshing = refresh && polyglot$tokens != null && !polyglot$elements.isEmpty();
        if(polyglot$tokens != null && !polyglot$refreshing)
            polyglot$target.polyglot$setTokens(polyglot$tokens);
    }

    @Unique
    private static HeiSecondaryIndex polyglot$findTarget(IElementSearch search)
    {
        // Returns null, which disables the extra index, when the search is not an ElementSearch,
        // has no map, or its NO_PREFIX entry lacks the HeiSecondaryIndex mixin.
        if(!(search instanceof HeiElementSearchAccessor))
            return null;
        Map<?, ?> searchables = ((HeiElementSearchAccessor) search).polyglot$searchables();
        Object noPrefix = searchables == null ? null : searchables.get(PrefixInfo.NO_PREFIX);
        return noPrefix instanceof HeiSecondaryIndex ? (HeiSecondaryIndex) noPrefix : null;
    }
}
