/*
 * Wraps the predicates that AE2's SearchPredicates builds for name and tooltip searches, so
 * LegacyAe2RegexSearch can add secondary-language and script-variant matching while keeping AE2's
 * original result as the first check. @Pseudo lets it load without AE2.
 */
package com.talrivio.polyglottooltip.mixin.ae2;

import appeng.client.gui.me.search.RepoSearch;
import appeng.menu.me.common.GridInventoryEntry;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.talrivio.polyglottooltip.integration.ae2.LegacyAe2RegexSearch;

import java.util.function.Predicate;
import java.util.regex.Pattern;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@OnlyIn(Dist.CLIENT)
@Pseudo
@Mixin(targets = "appeng.client.gui.me.search.SearchPredicates", remap = false)
public abstract class LegacyAe2SearchPredicatesMixin {
    /**
     * ModifyReturnValue passes the original return value first, followed by the target method's
     * own parameters.
     */
    @ModifyReturnValue(method = "createNamePredicate", at = @At("RETURN"), remap = false)
    private static Predicate<GridInventoryEntry> polyglot$wrapNamePredicate(
            Predicate<GridInventoryEntry> original,
            Pattern pattern
    ) {
        return LegacyAe2RegexSearch.wrapName(pattern, original);
    }

    /**
     * The tooltip variant also receives the RepoSearch, whose tooltip text serves as the primary
     * candidate.
     */
    @ModifyReturnValue(method = "createTooltipPredicate", at = @At("RETURN"), remap = false)
    private static Predicate<GridInventoryEntry> polyglot$wrapTooltipPredicate(
            Predicate<GridInventoryEntry> original,
            Pattern pattern,
            RepoSearch repoSearch
    ) {
        return LegacyAe2RegexSearch.wrapTooltip(pattern, repoSearch, original);
    }
}
