/*
 * Adds an extra token suffix tree to JEI's IngredientFilter by registering it with
 * combinedSearchTrees at construction and again after each modesChanged. indexPending fills it
 * from elementList in time-limited steps, storing each element's list position under its tokens. A
 * rebuild fills a replacement tree while the current one keeps answering, then swaps it in and
 * calls modesChanged so the new tree gets registered.
 */
package com.talrivio.polyglottooltip.legacy.mixin.jei;

import com.talrivio.polyglottooltip.legacy.integration.jei.JeiSearch;
import com.talrivio.polyglottooltip.legacy.integration.jei.SearchIndex;

import java.util.List;

import mezz.jei.gui.ingredients.IIngredientListElement;
import mezz.jei.suffixtree.CombinedSearchTrees;
import mezz.jei.suffixtree.GeneralizedSuffixTree;

import net.minecraft.util.NonNullList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "mezz.jei.ingredients.IngredientFilter", remap = false)
public abstract class JeiFilterMixin implements SearchIndex
{
    @Shadow
    @Final
    private NonNullList<IIngredientListElement> elementList;

    @Shadow
    private CombinedSearchTrees combinedSearchTrees;

    /**
     * Tree currently registered with combinedSearchTrees; its values are positions in elementList.
     */
    @Unique
    private GeneralizedSuffixTree polyglot$tokens;

    @Unique
    private int polyglot$generation;

    /**
     * Count of elementList entries already indexed into whichever tree is being filled; rebuild
     * resets it to 0.
     */
    @Unique
    private int polyglot$indexed;

    /**
     * Non-null only during a rebuild: the tree being filled while polyglot$tokens still serves
     * searches.
     */
    @Unique
    private GeneralizedSuffixTree polyglot$replacement;

    @Shadow
    public abstract void modesChanged();

    @Shadow
    private void notifyListenersOfChange()
    {
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void polyglot$track(CallbackInfo ci)
    {
        polyglot$generation = JeiSearch.track(this);
        polyglot$tokens = new GeneralizedSuffixTree();
        combinedSearchTrees.addSearchTree(polyglot$tokens);
    }

    /**
     * Runs after JEI's own modesChanged code, so the extra tree is registered again with
     * combinedSearchTrees each time modesChanged runs.
     */
    @Inject(method = "modesChanged", at = @At("RETURN"))
    private void polyglot$searchChanged(CallbackInfo ci)
    {
        combinedSearchTrees.addSearchTree(polyglot$tokens);
    }

    @Inject(method = "getIngredientListUncached", at = @At("HEAD"))
    private void polyglot$beforeSearch(String filterText, CallbackInfoReturnable<List<?>> cir)
    {
        // Skipped during a rebuild so a search does not wait on filling the replacement; the old
        // tree answers meanwhile.
        if (polyglot$replacement == null && !filterText.isEmpty())
            JeiSearch.indexBeforeSearch(this);
    }

    @Override
    public int polyglot$generation()
    {
        return polyglot$generation;
    }

    @Override
    public void polyglot$indexPending(long budgetNanos)
    {
        if (polyglot$indexed < elementList.size())
        {
            // Chosen per call, so after a rebuild every element from position 0 goes into the
            // replacement rather than the registered tree.
            GeneralizedSuffixTree target = polyglot$replacement == null ? polyglot$tokens : polyglot$replacement;
            polyglot$indexed = JeiSearch.indexPositions(elementList, polyglot$indexed, budgetNanos,
                    (token, position) -> target.put(token, position));
        }
        if (polyglot$replacement != null && polyglot$indexed >= elementList.size())
        {
            // Assigning before modesChanged matters: the hook above then adds the new tree, not
            // the old one, to combinedSearchTrees.
            polyglot$tokens = polyglot$replacement;
            polyglot$replacement = null;
            modesChanged();
            notifyListenersOfChange();
        }
    }

    @Override
    public void polyglot$rebuild()
    {
        polyglot$generation = JeiSearch.track(this);
        polyglot$replacement = new GeneralizedSuffixTree();
        polyglot$indexed = 0;
    }
}
