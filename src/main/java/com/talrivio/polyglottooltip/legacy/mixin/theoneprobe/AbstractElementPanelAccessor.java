/*
 * Mixin accessor that exposes the private children list of the element panel class as
 * polyglot$getChildren(), so code can cast a panel to this interface to read its child elements.
 */
package com.talrivio.polyglottooltip.legacy.mixin.theoneprobe;

import java.util.List;

import mcjty.theoneprobe.api.IElement;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

@Pseudo
@Mixin(targets = "mcjty.theoneprobe.apiimpl.elements.AbstractElementPanel", remap = false)
public interface AbstractElementPanelAccessor {
	@Accessor("children")
	List<IElement> polyglot$getChildren();
}
