// Stand-in for GTO's RepoSearchMixin: AE2's name predicate, the fifth one getPredicates adds, becomes GTO's.
package com.gtocore.mixin.ae2.search;

import appeng.client.gui.me.search.RepoSearch;

import com.gtocore.integration.ae.MultiLangNameSearchPredicate;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.ArrayList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(RepoSearch.class)
public class RepoSearchMixin {
    @Redirect(method = "getPredicates", at = @At(value = "INVOKE", target = "Ljava/util/ArrayList;add(Ljava/lang/Object;)Z", ordinal = 4), remap = false)
    private boolean redirectAddNamePredicate(ArrayList<Object> predicates, Object predicate, @Local(name = "part") String part) {
        return predicates.add(new MultiLangNameSearchPredicate(part));
    }
}
