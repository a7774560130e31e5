/*
 * A base for mixin config plugins that gate all of a config's mixins on one mod id. Subclasses
 * pass the id to the constructor and may override onLoad or shouldApplyMixin, as JeiMixinPlugin
 * does, while still deferring to the check here.
 */
package com.talrivio.polyglottooltip.legacy.mixin;

import java.util.List;
import java.util.Set;

import net.minecraftforge.fml.common.Loader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/** Applies a late config's mixins only while the mod they integrate with is loaded. */
public abstract class LoadedModMixinPlugin implements IMixinConfigPlugin {
    private final String modId;

    protected LoadedModMixinPlugin(String modId) {
        this.modId = modId;
    }

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        // Returning null names no refmap here, so the config's default applies.
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Every mixin is decided by the mod id alone; the target and mixin names are ignored.
        return Loader.isModLoaded(modId);
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        // Returning null adds no mixins beyond those the config lists.
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
