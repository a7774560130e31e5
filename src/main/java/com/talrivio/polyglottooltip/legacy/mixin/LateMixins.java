/*
 * Hands MixinBooter the names of nineteen mixin config resources, one per integration target.
 * These configs are applied in the late phase.
 */
package com.talrivio.polyglottooltip.legacy.mixin;

import java.util.Arrays;
import java.util.List;

import zone.rong.mixinbooter.ILateMixinLoader;

/** Lists the mixin configs that are applied late, once mod classes are available. */
public final class LateMixins implements ILateMixinLoader {
    @Override
    public List<String> getMixinConfigs() {
        // Arrays.asList returns a fixed-size list. To add an integration, add its config's
        // resource name here, and the name must match the JSON file exactly.
        return Arrays.asList(
                "polyglottooltip.jei.mixins.json",
                "polyglottooltip.top.mixins.json",
                "polyglottooltip.ae2.mixins.json",
                "polyglottooltip.rs.mixins.json",
                "polyglottooltip.carbonconfig.mixins.json",
                "polyglottooltip.mekanism.mixins.json",
                "polyglottooltip.extracells.mixins.json",
                "polyglottooltip.betterp2p.mixins.json",
                "polyglottooltip.lazyae2.mixins.json",
                "polyglottooltip.thaumicenergistics.mixins.json",
                "polyglottooltip.mekanismenergistics.mixins.json",
                "polyglottooltip.notenoughenergistics.mixins.json",
                "polyglottooltip.ae2fc.mixins.json",
                "polyglottooltip.controlling.mixins.json",
                "polyglottooltip.endermodpacktweaks.mixins.json",
                "polyglottooltip.projecte.mixins.json",
                "polyglottooltip.integratedterminals.mixins.json",
                "polyglottooltip.modularui.mixins.json",
                "polyglottooltip.gtceu.mixins.json"
        );
    }
}
