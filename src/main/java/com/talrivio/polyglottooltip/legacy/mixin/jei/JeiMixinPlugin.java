package com.talrivio.polyglottooltip.legacy.mixin.jei;

import com.talrivio.polyglottooltip.legacy.mixin.LoadedModMixinPlugin;

import java.io.IOException;

import org.objectweb.asm.tree.FieldNode;
import org.spongepowered.asm.service.MixinService;

/**
 * JEI 4.x and its fork HEI share the mod id "jei" and the filter class: the Hei* mixins apply only to HEI,
 * JeiFilterMixin only to JEI 4.x, the rest to both. The fork is told from the filter's fields, read from its class
 * bytes without loading it.
 */
public final class JeiMixinPlugin extends LoadedModMixinPlugin {
    private boolean hei;
    private boolean classicJei;

    public JeiMixinPlugin() {
        super("jei");
    }

    @Override
    public void onLoad(String mixinPackage) {
        try {
            for (FieldNode field : MixinService.getService().getBytecodeProvider()
                    .getClassNode("mezz.jei.ingredients.IngredientFilter").fields) {
                hei |= field.name.equals("elementSearch");
                classicJei |= field.name.equals("combinedSearchTrees");
            }
        } catch (ClassNotFoundException | IOException absent) {
            // Neither fork is installed.
        }
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        String mixin = mixinClassName.substring(mixinClassName.lastIndexOf('.') + 1);
        return (mixin.startsWith("Hei") ? hei : !mixin.equals("JeiFilterMixin") || classicJei)
                && super.shouldApplyMixin(targetClassName, mixinClassName);
    }
}
