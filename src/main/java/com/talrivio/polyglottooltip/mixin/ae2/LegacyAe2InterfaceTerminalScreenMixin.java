/*
 * Widens AE2's interface terminal search so a pattern also matches by the names of its outputs.
 * After construction, the screen and its search cache are registered with LegacyAe2RegexSearch.
 * When AE2's own item check fails, the pattern is decoded against the client level. Each output's
 * display name is tested, then its LanguageCache names if secondary languages are shown. A name
 * matches by lowercase substring, by JEC's contains when present, or by
 * ChineseScriptSearchMatcher.
 */
package com.talrivio.polyglottooltip.mixin.ae2;

import appeng.api.crafting.IPatternDetails;
import appeng.api.crafting.PatternDetailsHelper;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.GenericStack;

import com.talrivio.polyglottooltip.LanguageCache;
import com.talrivio.polyglottooltip.SecondaryTooltipUtil;
import com.talrivio.polyglottooltip.integration.ae2.LegacyAe2RegexSearch;
import com.talrivio.polyglottooltip.search.ChineseScriptSearchMatcher;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "appeng.client.gui.me.interfaceterminal.InterfaceTerminalScreen", remap = false)
public class LegacyAe2InterfaceTerminalScreenMixin {
	/**
	 * Resolved once at class load; empty when JEC's Match class or method is missing, which turns
	 * that check off.
	 */
	private static final Optional<Method> POLYGLOT_JEC_CONTAINS = polyglot$findJecContains();

	@Shadow
	@Final
	private Map<String, ?> cachedSearches;

	@Inject(
		method = "<init>",
		at = @At("RETURN"),
		remap = false
	)
	private void polyglot$registerLanguageDependentCache(CallbackInfo ci) {
		// Runs at constructor return so the shadowed final cache has already been assigned.
		LegacyAe2RegexSearch.registerCache(this.cachedSearches);
		LegacyAe2RegexSearch.registerPatternAccessScreen(this);
	}

	@Inject(
		method = "itemStackMatchesSearchTerm(Lnet/minecraft/world/item/ItemStack;Ljava/lang/String;)Z",
		at = @At("RETURN"),
		cancellable = true,
		require = 1,
		remap = false
	)
	private void polyglot$matchPatternOutputName(
		ItemStack itemStack,
		String searchTerm,
		CallbackInfoReturnable<Boolean> cir
	) {
		// This hook only adds matches: a true result from AE2 stands, and empty stacks are
		// skipped.
		if (cir.getReturnValueZ() || itemStack.m_41619_()) {
			return;
		}

		Minecraft minecraft = Minecraft.m_91087_();
		// Decoding needs a level; with none loaded, AE2's result is kept.
		if (minecraft.f_91073_ == null) {
			return;
		}

		final IPatternDetails details;
		try {
			// Decode failures are swallowed, so the search keeps AE2's false result.
			details = PatternDetailsHelper.decodePattern(itemStack, minecraft.f_91073_);
		} catch (RuntimeException ignored) {
			return;
		}
		if (details == null) {
			return;
		}

		for (GenericStack output : details.getOutputs()) {
			// Null outputs or keys are skipped rather than failing the whole pattern.
			if (output == null || output.what() == null) {
				continue;
			}
			AEKey key = output.what();
			String primaryName = key.getDisplayName().getString();
			if (polyglot$hostContains(primaryName, searchTerm)
				|| ChineseScriptSearchMatcher.containsMatch(searchTerm, primaryName)) {
				cir.setReturnValue(true);
				return;
			}

			if (!SecondaryTooltipUtil.shouldShowSecondaryLanguage()) {
				continue;
			}
			// Item keys are resolved through a stack, other keys through their display component.
			Iterable<String> secondaryNames = key instanceof AEItemKey itemKey
				? LanguageCache.getInstance().resolveSearchNamesForAll(itemKey.toStack())
				: LanguageCache.getInstance().resolveComponentsForAll(key.getDisplayName());
			for (String name : secondaryNames) {
				if (polyglot$hostContains(name, searchTerm) || ChineseScriptSearchMatcher.containsMatch(searchTerm, name)) {
					cir.setReturnValue(true);
					return;
				}
			}
		}
	}

	private static boolean polyglot$hostContains(String text, CharSequence searchTerm) {
		// Only the text is lowercased; the search term is used as given.
		String normalizedText = text.toLowerCase(Locale.ROOT);
		if (normalizedText.contains(searchTerm)) {
			return true;
		}
		if (POLYGLOT_JEC_CONTAINS.isEmpty()) {
			return false;
		}
		try {
			// Only a Boolean TRUE from the static call counts; any other result or reflection
			// failure means no match.
			return Boolean.TRUE.equals(POLYGLOT_JEC_CONTAINS.get().invoke(null, normalizedText, searchTerm));
		} catch (ReflectiveOperationException ignored) {
			return false;
		}
	}

	private static Optional<Method> polyglot$findJecContains() {
		try {
			// Class.forName here uses this class's loader and initializes Match.
			return Optional.of(Class.forName("me.towdium.jecharacters.utils.Match")
				.getMethod("contains", String.class, CharSequence.class));
		} catch (ReflectiveOperationException ignored) {
			return Optional.empty();
		}
	}
}
