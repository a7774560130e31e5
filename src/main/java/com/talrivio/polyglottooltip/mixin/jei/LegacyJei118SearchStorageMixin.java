/*
 * After JEI's PrefixInfo builds its search storage, this may swap that storage for one produced by
 * LegacyJecSearchStorage. Only the '\0' and '#' prefixes are considered.
 */
package com.talrivio.polyglottooltip.mixin.jei;

import com.talrivio.polyglottooltip.integration.jec.LegacyJecSearchStorage;

import mezz.jei.core.search.ISearchStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "mezz.jei.core.search.PrefixInfo", remap = false)
public abstract class LegacyJei118SearchStorageMixin {
    /**
     * Reads the prefix of the PrefixInfo instance whose storage is being created.
     */
    @Shadow
    public abstract char getPrefix();

    @Inject(method = "createStorage()Lmezz/jei/core/search/ISearchStorage;",
            at = @At("RETURN"),
            cancellable = true,
            require = 0,
            remap = false)
    private void polyglot$useJecStorage(CallbackInfoReturnable<ISearchStorage<?>> callback) {
        char prefix = getPrefix();
        // Storage for any other prefix is left exactly as JEI built it.
        if (prefix != '\0' && prefix != '#') {
            return;
        }

        // The wildcard type is cast to Object so the storage can be passed to and compared with
        // the generic replaceLegacyStorage result.
        @SuppressWarnings("unchecked")
        ISearchStorage<Object> original = (ISearchStorage<Object>) callback.getReturnValue();
        ISearchStorage<Object> replacement = LegacyJecSearchStorage.replaceLegacyStorage(ISearchStorage.class, original);
        // A reference comparison decides whether to override. Getting back the same instance means
        // no replacement, and the return value is left untouched.
        if (replacement != original) {
            callback.setReturnValue(replacement);
        }
    }
}
