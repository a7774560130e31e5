/*
 * Mixin config plugin that decides, for each optional-integration mixin, whether the classes it
 * relies on can be read, and for the config-GUI mixins whether their bytecode matches the patterns
 * in CarbonConfigMixinGuard. shouldApplyMixin loads ASM class nodes through a ClassMetadataReader,
 * which by default reads class bytes from the Mixin service's resources. A missing class or a
 * failed read makes it return false rather than propagate. The remaining hooks do nothing or
 * return null, so the plugin adds no mixins and no refmap of its own.
 */
package com.talrivio.polyglottooltip.mixin;

import com.talrivio.polyglottooltip.integration.ae2.ForgeAe2RepoSearchLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Set;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.service.MixinService;

public class OptionalIntegrationMixinPlugin implements IMixinConfigPlugin {
    /**
     * This mixin also needs its target's superclass to be readable; see the fallback check at the
     * end of shouldApplyMixin.
     */
    private static final String JEC_FAKE_TREE_MIXIN =
            "com.talrivio.polyglottooltip.mixin.jec.JecFakeTreeMixin";
    private static final String GTO_PREDICATE =
            "com.gtocore.integration.ae.MultiLangNameSearchPredicate";
    private final ClassMetadataReader metadataReader;

    /**
     * Turns a dotted name into a resource path, e.g. a.b.C becomes a/b/C.class; a missing resource
     * arrives as a null stream.
     */
    public OptionalIntegrationMixinPlugin() {
        this(name -> readClassMetadata(name,
                MixinService.getService().getResourceAsStream(name.replace('.', '/') + ".class")));
    }

    /**
     * Lets a different reader be supplied in place of the Mixin service lookup.
     */
    OptionalIntegrationMixinPlugin(ClassMetadataReader metadataReader) {
        this.metadataReader = metadataReader;
    }

    /**
     * The try-with-resources closes the stream even when parsing fails; a null stream becomes
     * ClassNotFoundException carrying the class name.
     */
    static ClassNode readClassMetadata(String name, InputStream classStream)
            throws ClassNotFoundException, IOException {
        try (InputStream stream = classStream) {
            if (stream == null) throw new ClassNotFoundException(name);
            var node = new ClassNode();
            int flags = ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES
                    // The guard inspects the Carbon Config method bodies; other classes only need their structure.
                    | (name.equals(CarbonConfigMixinGuard.ARRAY)
                            || name.equals(CarbonConfigMixinGuard.VALUE)
                            ? 0 : ClassReader.SKIP_CODE);
            // ClassReader exceptions pass to the caller; only the config-GUI branch of
            // shouldApplyMixin catches IllegalArgumentException and IndexOutOfBoundsException.
            new ClassReader(stream).accept(node, flags);
            return node;
        }
    }

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        if (mixinClassName.startsWith("com.talrivio.polyglottooltip.mixin.carbonconfig.")) {
            try {
                // ForgeArray is read for every mixin in this package, even for names matched by
                // neither branch, which then fall through to false.
                ClassNode array = metadataReader.read(CarbonConfigMixinGuard.ARRAY);
                if (mixinClassName.endsWith(".CarbonForgeArraySaveMixin")) {
                    return CarbonConfigMixinGuard.ARRAY.equals(targetClassName)
                            && CarbonConfigMixinGuard.needsSaveIndexFix(array);
                }
                // The two legacy mixins share one check and each applies only to its own target,
                // so for the same class bytes both apply or neither does. ForgeValue is read only
                // when the target test passes.
                if (mixinClassName.endsWith(".LegacyCarbonForgeArrayRemoveMixin")
                        || mixinClassName.endsWith(".LegacyCarbonForgeValueAccessor")) {
                    return (mixinClassName.endsWith(".LegacyCarbonForgeArrayRemoveMixin")
                                    && CarbonConfigMixinGuard.ARRAY.equals(targetClassName)
                            || mixinClassName.endsWith(".LegacyCarbonForgeValueAccessor")
                            && CarbonConfigMixinGuard.VALUE.equals(targetClassName))
                            && CarbonConfigMixinGuard.needsRemovalIndexFix(array,
                            metadataReader.read(CarbonConfigMixinGuard.VALUE));
                }
                return false;
            } catch (ClassNotFoundException | IOException
                    | IllegalArgumentException | IndexOutOfBoundsException ignored) {
                // A missing class or bytecode the parser rejects disables the mixin instead of
                // failing the mixin config.
                return false;
            }
        }
        if (mixinClassName.equals("com.talrivio.polyglottooltip.mixin.ae2.ForgeAe2RepoSearchReturnMixin")) {
            // Uses the Mixin service's resource stream directly, bypassing metadataReader.
            return ForgeAe2RepoSearchLayout.prepare(targetClassName, MixinService.getService()::getResourceAsStream);
        }
        if (mixinClassName.equals("com.talrivio.polyglottooltip.mixin.emi.GtoEmiSearchMixin")) {
            try {
                // 校验 gtolib 的 EmiSearchMixin 与 MixinSquared 的 Handler 类；bake 必须唯一且为静态方法。
                var gtoMixin = metadataReader.read("com.gtolib.mixin.emi.screen.EmiSearchMixin");
                // Two counts are needed: exactly one method named bake under any descriptor, and
                // that one must be static with a (CallbackInfo)V descriptor.
                return gtoMixin != null
                        && metadataReader.read("com.bawnorton.mixinsquared.TargetHandler") != null
                        && metadataReader.read("com.bawnorton.mixinsquared.selector.DynamicSelectorHandler") != null
                        && gtoMixin.methods.stream()
                        .filter(method -> method.name.equals("bake")).count() == 1
                        && gtoMixin.methods.stream()
                        .filter(method -> method.name.equals("bake")
                                && method.desc.equals("(Lorg/spongepowered/asm/mixin/injection/callback/CallbackInfo;)V")
                                && (method.access & Opcodes.ACC_STATIC) != 0).count() == 1;
            } catch (ClassNotFoundException | IOException ignored) {
                return false;
            }
        }
        if (mixinClassName.equals("com.talrivio.polyglottooltip.mixin.ldlib.GtoModularUiFluidTooltipMixin")) {
            try {
                // Only readability of the predicate class matters; its structure is not inspected.
                return metadataReader.read(GTO_PREDICATE) != null;
            } catch (ClassNotFoundException | IOException ignored) {
                return false;
            }
        }
        // 仅当目标类（JecFakeTreeMixin 还要其超类）的字节码能读取时才应用。
        try {
            var target = metadataReader.read(targetClassName);
            // The superclass name is in internal form and is converted to dotted form before
            // reading; a null superName makes the JEC mixin not apply.
            return target != null && (!JEC_FAKE_TREE_MIXIN.equals(mixinClassName) || target.superName != null
                    && metadataReader.read(target.superName.replace('/', '.')) != null);
        } catch (ClassNotFoundException | IOException ignored) {
            return false;
        }
    }

    /** 读取指定类的 ASM 元数据。 */
    @FunctionalInterface
    interface ClassMetadataReader {
        /**
         * The plugin treats a null result the same as an unreadable class.
         */
        ClassNode read(String className) throws ClassNotFoundException, IOException;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass,
            String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass,
            String mixinClassName, IMixinInfo mixinInfo) {
    }
}
