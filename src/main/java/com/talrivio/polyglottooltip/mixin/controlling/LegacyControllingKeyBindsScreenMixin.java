/*
 * Wraps the substring tests inside three search-filter lambdas of a key-binding screen, so that
 * each result comes from LegacyControllingSearch's matchesName, matchesCategory or matchesKey.
 * Each helper gets the text, the query, the key entry and a callback that runs the original test.
 * Each lambda has two wrappers, one for a String.contains call and one for a Match.contains call.
 * Each pair shares a group that requires exactly one of the two to apply. With @Pseudo and remap
 * set to false, the target can be named by its raw class name and does not need to be on the
 * compile classpath.
 */
package com.talrivio.polyglottooltip.mixin.controlling;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talrivio.polyglottooltip.integration.controlling.LegacyControllingSearch;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Group;

// Targets the legacy Controlling screen class NewKeyBindsScreen.
@Pseudo
@Mixin(targets = "com.blamejared.controlling.client.NewKeyBindsScreen", remap = false)
public abstract class LegacyControllingKeyBindsScreenMixin {
    /**
     * Because require is 0, this wrapper may find no call site without failing. The polyglot_name
     * group, with min and max of 1, then requires exactly one of this wrapper and the
     * Match.contains wrapper below to apply. The last parameter captures the lambda's KeyEntry
     * argument, coerced to Object because that type is not referenced here.
     */
    @WrapOperation(
            method = "lambda$filterKeys$8(Lcom/blamejared/controlling/client/NewKeyBindsList$KeyEntry;)Z",
            at = @At(value = "INVOKE", target = "Ljava/lang/String;contains(Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0
    )
    @Group(name = "polyglot_name", min = 1, max = 1)
    private boolean polyglot$matchNameVanilla(String text, CharSequence query, Operation<Boolean> original, @Coerce Object entry) {
        // The lambda turns the Operation into a two-argument check, so the helper can run the
        // unchanged containment test on whatever text and query it picks.
        return LegacyControllingSearch.matchesName(text, query, entry, (field, needle) -> original.call(field, needle));
    }

    /**
     * Same target lambda as above, for a build whose filter calls Match.contains with the text and
     * query as its two arguments.
     */
    @WrapOperation(
            method = "lambda$filterKeys$8(Lcom/blamejared/controlling/client/NewKeyBindsList$KeyEntry;)Z",
            at = @At(value = "INVOKE", target = "Lme/towdium/jecharacters/utils/Match;contains(Ljava/lang/String;Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0
    )
    @Group(name = "polyglot_name", min = 1, max = 1)
    private boolean polyglot$matchNameJec(String text, CharSequence query, Operation<Boolean> original, @Coerce Object entry) {
        // Hands the static call to the same helper as the String.contains variant, so both call
        // forms route through matchesName.
        return LegacyControllingSearch.matchesName(text, query, entry, (field, needle) -> original.call(field, needle));
    }

    /**
     * Lambda index 9 is the filter whose result matchesCategory decides; it is paired with the
     * Match.contains wrapper below.
     */
    @WrapOperation(
            method = "lambda$filterKeys$9(Lcom/blamejared/controlling/client/NewKeyBindsList$KeyEntry;)Z",
            at = @At(value = "INVOKE", target = "Ljava/lang/String;contains(Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0
    )
    @Group(name = "polyglot_category", min = 1, max = 1)
    private boolean polyglot$matchCategoryVanilla(String text, CharSequence query, Operation<Boolean> original, @Coerce Object entry) {
        // The entry is passed along so the helper can look at more of the binding than this single
        // field.
        return LegacyControllingSearch.matchesCategory(text, query, entry, (field, needle) -> original.call(field, needle));
    }

    /**
     * Match.contains counterpart in the polyglot_category group.
     */
    @WrapOperation(
            method = "lambda$filterKeys$9(Lcom/blamejared/controlling/client/NewKeyBindsList$KeyEntry;)Z",
            at = @At(value = "INVOKE", target = "Lme/towdium/jecharacters/utils/Match;contains(Ljava/lang/String;Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0
    )
    @Group(name = "polyglot_category", min = 1, max = 1)
    private boolean polyglot$matchCategoryJec(String text, CharSequence query, Operation<Boolean> original, @Coerce Object entry) {
        return LegacyControllingSearch.matchesCategory(text, query, entry, (field, needle) -> original.call(field, needle));
    }

    /**
     * Lambda index 10 is wired to matchesKey and grouped as polyglot_key.
     */
    @WrapOperation(
            method = "lambda$filterKeys$10(Lcom/blamejared/controlling/client/NewKeyBindsList$KeyEntry;)Z",
            at = @At(value = "INVOKE", target = "Ljava/lang/String;contains(Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0
    )
    @Group(name = "polyglot_key", min = 1, max = 1)
    private boolean polyglot$matchKeyVanilla(String text, CharSequence query, Operation<Boolean> original, @Coerce Object entry) {
        return LegacyControllingSearch.matchesKey(text, query, entry, (field, needle) -> original.call(field, needle));
    }

    /**
     * Match.contains counterpart; only one of this and the wrapper above may match.
     */
    @WrapOperation(
            method = "lambda$filterKeys$10(Lcom/blamejared/controlling/client/NewKeyBindsList$KeyEntry;)Z",
            at = @At(value = "INVOKE", target = "Lme/towdium/jecharacters/utils/Match;contains(Ljava/lang/String;Ljava/lang/CharSequence;)Z"),
            remap = false,
            require = 0
    )
    @Group(name = "polyglot_key", min = 1, max = 1)
    private boolean polyglot$matchKeyJec(String text, CharSequence query, Operation<Boolean> original, @Coerce Object entry) {
        // Takes the same arguments as the String.contains variant, so both call forms reach
        // matchesKey alike.
        return LegacyControllingSearch.matchesKey(text, query, entry, (field, needle) -> original.call(field, needle));
    }
}
