package com.talrivio.polyglottooltip.mixin.projecte;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.integration.projecte.LegacyProjectESearch;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Group;

/**
 * Legacy: intercept the search-match call inside
 * {@code TransmutationInventory.doesItemMatchFilter} and route it through
 * {@link LegacyProjectESearch}, which receives the original match as a fallback.
 *
 * <p>The call is either vanilla {@code String.contains} or JEC's
 * {@code Match.contains}; exactly one of the two {@code @Group} variants below
 * is expected to apply. The {@code ItemInfo} argument is taken as a
 * {@code @Coerce Object}.
 */
@Pseudo
@Mixin(targets = "moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory", remap = false)
public abstract class LegacyProjectETransmutationInventoryMixin {

    /**
     * require = 0 lets each variant match nothing without failing on its own. The shared group
     * with min = 1, max = 1 still fails if neither or both calls are found.
     */
    @WrapOperation(
            method = "doesItemMatchFilter(Lmoze_intel/projecte/api/ItemInfo;)Z",
            at = @At(value = "INVOKE", target = "Ljava/lang/String;contains(Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0)
    @Group(name = "polyglot_contains", min = 1, max = 1)
    private boolean polyglot$matchVanilla(String text, CharSequence query, Operation<Boolean> original, @Coerce Object itemInfo) throws ReflectiveOperationException {
        // The lambda passes the original call to the helper, so String.contains can run on
        // whichever candidate and needle the helper supplies.
        return LegacyProjectESearch.matches(text, query, itemInfo, (candidate, needle) -> original.call(candidate, needle));
    }

    /**
     * Match.contains is static, so its two arguments fit the same (String, CharSequence) handler
     * shape as the vanilla variant.
     */
    @WrapOperation(
            method = "doesItemMatchFilter(Lmoze_intel/projecte/api/ItemInfo;)Z",
            at = @At(value = "INVOKE", target = "Lme/towdium/jecharacters/utils/Match;contains(Ljava/lang/String;Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0)
    @Group(name = "polyglot_contains", min = 1, max = 1)
    private boolean polyglot$matchJec(String text, CharSequence query, Operation<Boolean> original, @Coerce Object itemInfo) throws ReflectiveOperationException {
        return LegacyProjectESearch.matches(text, query, itemInfo, (candidate, needle) -> original.call(candidate, needle));
    }
}
