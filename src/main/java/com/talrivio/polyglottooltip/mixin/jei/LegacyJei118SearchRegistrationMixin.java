/*
 * Wraps the lookup of the search storage builder factory override in JEI's plugin loader so a
 * fallback can be supplied when no plugin set one. require = 0 lets loading go on when the call
 * site is absent.
 */
package com.talrivio.polyglottooltip.mixin.jei;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.integration.jec.LegacyJecSearchStorage;

import java.util.Optional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;

@Pseudo
@Mixin(targets = "mezz.jei.library.load.PluginLoader", remap = false)
public abstract class LegacyJei118SearchRegistrationMixin {
    @WrapOperation(
            method = "createSearchStorageFactory(Ljava/util/List;)Lmezz/jei/api/search/ISearchStorageBuilderFactory;",
            at = @At(value = "INVOKE", target = "Lmezz/jei/library/load/registration/AdvancedSearchRegistration;getSearchStorageBuilderFactoryOverride()Ljava/util/Optional;"),
            require = 0,
            remap = false)
    private static Optional<?> polyglot$registerLegacyJec(@Coerce Object registration,
                                                         Operation<Optional<?>> original) {
        Optional<?> override = original.call(registration);
        // registerFallback runs only when the first lookup found no override, so an override that
        // is already set is returned as is.
        if (override.isEmpty() && LegacyJecSearchStorage.registerFallback(registration)) {
            // The original getter is called again, so the value returned comes from the
            // registration as it stands after registerFallback returned true.
            return original.call(registration);
        }
        return override;
    }
}
