package com.talrivio.polyglottooltip.mixin.jec;

import mezz.jei.api.search.ISearchStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;

/**
 * Lets JEI use legacy JEC's FakeTree as a search storage. FakeTree already has the storage's
 * methods through the old JEI suffix tree it extends, so only the interface is added.
 */
@Pseudo
@Mixin(targets = "me.towdium.jecharacters.utils.FakeTree", remap = false)
public abstract class JecFakeTreeMixin implements ISearchStorage<Object> {
}
