/*
 * Widens the search of AE2's pattern access terminal screen so it also matches secondary-language
 * names and Chinese-script variants. Each screen registers with Ae2SearchRefresh when it is built,
 * so polyglot$refreshSearch can clear cachedSearches and rebuild the list.
 * itemStackMatchesSearchTerm is extended in two places. A redirect of its String.contains call
 * checks the AEItemKey being searched. A RETURN injection, used only when the original result is
 * false, decodes the stack as a pattern and tests each output.
 */
package com.talrivio.polyglottooltip.mixin.ae2;

import appeng.api.crafting.IPatternDetails;
import appeng.api.crafting.PatternDetailsHelper;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.GenericStack;

import com.llamalad7.mixinextras.sugar.Local;
import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.integration.ae2.Ae2SearchRefresh;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "appeng/client/gui/me/patternaccess/PatternAccessTermScreen", remap = false)
public class FabricAe2PatternAccessSearchMixin implements Ae2SearchRefresh.Refreshable {

    @Shadow
    @Final
    private Map<String, ?> cachedSearches;

    @Shadow
    private void refreshList() {
        // This body never runs, because Mixin binds the shadow to the target's own refreshList.
        throw new AssertionError();
    }

    /**
     * Runs after every constructor finishes, so each opened screen is registered.
     */
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void polyglot$registerSearchRefresh(CallbackInfo ci) {
        Ae2SearchRefresh.registerScreen(this);
    }

    @Override
    public void polyglot$refreshSearch() {
        // The cache is cleared on every call, but the list is rebuilt only when this screen is the
        // one held in field_1755 of the class_310 instance.
        cachedSearches.clear();
        if (((Object) this) == class_310.method_1551().field_1755) {
            refreshList();
        }
    }

    @Inject(
            method = "itemStackMatchesSearchTerm(Lnet/minecraft/class_1799;Ljava/lang/String;)Z",
            at = @At("RETURN"),
            cancellable = true,
            remap = false,
            require = 1
    )
    private void polyglot$matchDecodedPatternOutputs(
            class_1799 stack,
            String searchTerm,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // At RETURN the original result is already known, so this hook can only turn false into
        // true. It skips null stacks, stacks where method_7960 is true, and a null term.
        if (cir.getReturnValueZ() || stack == null || stack.method_7960() || searchTerm == null) {
            return;
        }

        class_310 minecraft = class_310.method_1551();
        // decodePattern receives field_1687 as its second argument, so nothing is decoded while it
        // is null.
        if (minecraft.field_1687 == null) {
            return;
        }

        // A stack that does not decode gives null and keeps the original false result.
        IPatternDetails pattern = PatternDetailsHelper.decodePattern(stack, minecraft.field_1687, false);
        if (pattern != null && polyglot$matchesDecodedOutputs(pattern.getOutputs(), searchTerm)) {
            cir.setReturnValue(true);
        }
    }

    private static boolean polyglot$matchesDecodedOutputs(GenericStack[] outputs, String searchTerm) {
        if (outputs == null || searchTerm == null) {
            return false;
        }
        for (GenericStack output : outputs) {
            // Null outputs and null keys are skipped, and the first output that matches ends the
            // loop.
            if (output != null && output.what() != null && polyglot$matchesDecodedOutput(output.what(), searchTerm)) {
                return true;
            }
        }
        return false;
    }

    private static boolean polyglot$matchesDecodedOutput(AEKey key, String searchTerm) {
        // Lowercased with Locale.ROOT so the result does not depend on the default locale.
        String primaryName = key.getDisplayName().getString().toLowerCase(Locale.ROOT);
        if (primaryName.contains(searchTerm) || ChineseScriptSearchMatcher.containsMatch(searchTerm, primaryName)) {
            return true;
        }

        LanguageCache cache = LanguageCache.getInstance();
        List<String> secondaryNames;
        // An item key is looked up through its stack, and any other key through the components of
        // its display name.
        if (key instanceof AEItemKey itemKey) {
            secondaryNames = cache.resolveSearchNamesForAll(itemKey.toStack());
        } else {
            secondaryNames = cache.resolveComponentsForAll(key.getDisplayName());
        }
        return ChineseScriptSearchMatcher.containsMatch(searchTerm, secondaryNames);
    }

    /**
     * Works inside the original method on its String.contains call, with the candidate taken as
     * the first AEItemKey local. require = 0 lets the mixin load when that call is absent, unlike
     * the RETURN injection with require = 1.
     */
    @Redirect(
            method = "itemStackMatchesSearchTerm(Lnet/minecraft/class_1799;Ljava/lang/String;)Z",
            at = @At(value = "INVOKE", target = "Ljava/lang/String;contains(Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0
    )
    private boolean polyglot$matchPatternOutputName(
            String primaryName,
            CharSequence searchTerm,
            @Local(ordinal = 0) AEItemKey candidate
    ) {
        if (primaryName.contains(searchTerm)) {
            return true;
        }

        String query = searchTerm.toString();
        if (ChineseScriptSearchMatcher.containsMatch(query, primaryName)) {
            return true;
        }

        List<String> secondaryNames = LanguageCache.getInstance().resolveSearchNamesForAll(candidate.toStack());
        return ChineseScriptSearchMatcher.containsMatch(query, secondaryNames);
    }
}
