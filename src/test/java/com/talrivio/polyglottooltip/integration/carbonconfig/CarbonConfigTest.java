package com.talrivio.polyglottooltip.integration.carbonconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;

import carbonconfiglib.gui.impl.forge.ForgeArray;
import com.talrivio.polyglottooltip.integration.MixinPluginTest;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;

/** Carbon Config's array editor (M19): the fix for the shape at hand applies; the guard tells the two shapes apart. */
class CarbonConfigTest {
    private static final String ARRAY = "carbonconfiglib.gui.impl.forge.ForgeArray";
    private static final String VALUE = "carbonconfiglib.gui.impl.forge.ForgeValue";
    private static final String MIXINS = "com.talrivio.polyglottooltip.mixin.carbonconfig.";

    @Test
    void anEditedRowSavesToItsOwnEntry() {
        ForgeArray array = new ForgeArray(List.of("en_us", "zh_cn", "ja_jp"));
        array.getValues().get(2).set("ko_kr");
        assertEquals(List.of("en_us", "zh_cn", "ko_kr"), array.getCurrentValues());
    }

    @Test
    void theGuardAcceptsEachFixOnlyOnTheShapeItMends() throws Exception {
        IMixinConfigPlugin plugin = MixinPluginTest.plugin("LegacyMixinExtrasBootstrapPlugin");
        assertEquals(List.of(true, false, false), List.of(plugin.shouldApplyMixin(ARRAY, MIXINS + "CarbonForgeArraySaveMixin"),
                plugin.shouldApplyMixin(ARRAY, MIXINS + "LegacyCarbonForgeArrayRemoveMixin"),
                plugin.shouldApplyMixin(VALUE, MIXINS + "LegacyCarbonForgeValueAccessor")));

        ClassNode olderArray = asCarbon(OlderForgeArray.class);
        ClassNode olderValue = asCarbon(OlderForgeValue.class);
        assertEquals(List.of(false, true), List.of(guard("needsSaveIndexFix", olderArray),
                guard("needsRemovalIndexFix", olderArray, olderValue)));
    }

    /** The class as Carbon Config's would read: renamed to ForgeArray/ForgeValue. */
    private static ClassNode asCarbon(Class<?> type) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = type.getResourceAsStream("/" + Type.getInternalName(type) + ".class")) {
            new ClassReader(in.readAllBytes()).accept(new ClassRemapper(node, new SimpleRemapper(Map.of(
                    Type.getInternalName(OlderForgeArray.class), ARRAY.replace('.', '/'),
                    Type.getInternalName(OlderForgeValue.class), VALUE.replace('.', '/')))),
                    ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
        return node;
    }

    private static boolean guard(String check, ClassNode... shape) throws ReflectiveOperationException {
        Class<?> guard = Class.forName("com.talrivio.polyglottooltip.mixin.CarbonConfigMixinGuard", false,
                ClassLoader.getSystemClassLoader());
        Method method = Arrays.stream(guard.getDeclaredMethods()).filter(m -> m.getName().equals(check)).findFirst().orElseThrow();
        method.setAccessible(true);
        return (boolean) method.invoke(null, (Object[]) shape);
    }

    /** The older ForgeArray: each row's callback keeps the index the row had when it was made. */
    static class OlderForgeArray {
        private final List<OlderForgeValue> values = new ArrayList<>();
        private final List<String> currentValues = new ArrayList<>();

        void reload() {
            values.clear();
            for (int i = 0; i < currentValues.size(); i++) {
                int index = i;
                values.add(new OlderForgeValue(currentValues.get(i), value -> currentValues.set(index, value)));
            }
        }

        void createNode() {
            int index = currentValues.size();
            currentValues.add("");
            values.add(new OlderForgeValue("", value -> currentValues.set(index, value)));
        }

        void removeNode(int index) {
            values.remove(index);
            currentValues.remove(index);
        }
    }

    static class OlderForgeValue {
        private Consumer<String> saved;
        private String current;

        OlderForgeValue(String current, Consumer<String> saved) {
            this.current = current;
            this.saved = saved;
        }

        void save() {
            saved.accept(current);
        }
    }
}
