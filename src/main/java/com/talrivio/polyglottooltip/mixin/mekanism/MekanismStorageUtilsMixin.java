/*
 * Adds a secondary-language chemical name to the tooltip that Mekanism builds for stored
 * chemicals. Two injections into the same addStoredChemical call cooperate through a shared local.
 * The first records the argument passed to the attribute getter's apply call. The second runs
 * right after the first tooltip line is added and reads that value, so it relies on apply being
 * invoked before that add within the same call.
 */
package com.talrivio.polyglottooltip.mixin.mekanism;

import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.integration.mekanism.MekanismTooltipHelper;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for Mekanism's StorageUtils.addStoredChemical method to add
 * secondary language chemical names to tooltips.
 */
@Pseudo
@Mixin(targets = "mekanism.common.util.StorageUtils", remap = false)
public class MekanismStorageUtilsMixin {
    /**
     * Capture the chemical instance from the Function.apply() call
     */
    @ModifyArg(
            method = "addStoredChemical(Lnet/minecraft/world/item/ItemStack;Ljava/util/List;ZZLmekanism/api/text/ILangEntry;Ljava/util/function/Function;Lnet/minecraftforge/common/capabilities/Capability;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/util/function/Function;apply(Ljava/lang/Object;)Ljava/lang/Object;"
            ),
            index = 0,
            remap = false
    )
    private static Object polyglot$captureChemical(Object chemical, @Share("chemicalInTank") LocalRef<Object> chemicalRef) {
        // The argument is returned unchanged, so the apply call receives exactly what it would
        // have received without the mixin.
        chemicalRef.set(chemical);
        return chemical;
    }
    @Inject(
            method = "addStoredChemical(Lnet/minecraft/world/item/ItemStack;Ljava/util/List;ZZLmekanism/api/text/ILangEntry;Ljava/util/function/Function;Lnet/minecraftforge/common/capabilities/Capability;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/util/List;add(Ljava/lang/Object;)Z",
                    ordinal = 0,
                    shift = At.Shift.AFTER
            )
    )
    private static void onAddStoredChemical(ItemStack stack, List<Component> tooltip, boolean includeAttribute, boolean includeAmount,
                                            @Coerce Object langEntry, @Coerce Object attributeGetter, @Coerce Object capability,
                                            CallbackInfo ci, @Share("chemicalInTank") LocalRef<Object> chemicalRef) {
        // This holds the argument from the most recent apply call in this invocation of
        // addStoredChemical.
        Object chemicalInTank = chemicalRef.get();

        Optional<Component> secondaryName = MekanismTooltipHelper.getChemicalNameFromStack(chemicalInTank);

        // When the helper yields no name, the tooltip is left as Mekanism built it; otherwise
        // SecondaryTooltipUtil decides where the extra line goes.
        secondaryName.ifPresent(name -> SecondaryTooltipUtil.insertSecondaryName(tooltip, name));
    }
}
