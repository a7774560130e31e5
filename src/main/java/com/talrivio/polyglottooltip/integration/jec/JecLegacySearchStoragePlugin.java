/*
 * JEI plugin that swaps JEI's search storage for a FakeTree from older JEC releases. Registration
 * does nothing when the current JEC plugin class exists, or when FakeTree or its no-argument
 * constructor cannot be found. Otherwise it resolves the constructor once and registers a factory
 * that builds a fresh FakeTree for each storage JEI requests.
 */
package com.talrivio.polyglottooltip.integration.jec;

import com.talrivio.polyglottooltip.PolyglotTooltip;

import java.lang.reflect.Constructor;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IAdvancedSearchRegistration;
import mezz.jei.api.search.ISearchStorage;
import mezz.jei.api.search.ISearchStorageFactory;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public final class JecLegacySearchStoragePlugin implements IModPlugin {
    private static final String FAKE_TREE = "me.towdium.jecharacters.utils.FakeTree";
    private static final String CURRENT_JEC_PLUGIN = "me.towdium.jecharacters.JechJeiPlugin";

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("polyglottooltip", "jec_legacy_search");
    }

    @Override
    public void registerAdvancedSearch(IAdvancedSearchRegistration registration) {
        // 新版 JEC 已经自行提供搜索能力；只有具体类存在时才让出所有权。
        if (isClassPresent(CURRENT_JEC_PLUGIN)) return;

        // The constructor is resolved once here and captured by the factory, so later storage
        // requests skip the lookup.
        Constructor<?> fakeTreeConstructor = findLegacyFakeTreeConstructor();
        if (fakeTreeConstructor == null) return;

        registration.replaceSearchStorage(new ISearchStorageFactory() {
            @Override
            public <T> ISearchStorage<T> createSearchStorage() {
                // Each call creates a new instance; a construction failure surfaces here as
                // IllegalStateException, not during registration.
                return instantiateFakeTree(fakeTreeConstructor);
            }
        });
        PolyglotTooltip.LOGGER.info("Enabled the legacy JEC search-storage compatibility bridge");
    }

    private static Constructor<?> findLegacyFakeTreeConstructor() {
        try {
            // Passing false for initialization loads FakeTree without running its static
            // initializers during the lookup.
            Constructor<?> constructor = Class.forName(FAKE_TREE, false, JecLegacySearchStoragePlugin.class.getClassLoader())
                    .getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor;
        } catch (ReflectiveOperationException | LinkageError | SecurityException ignored) {
            return null;
        }
    }

    private static boolean isClassPresent(String className) {
        try {
            // Loads without initializing; only presence matters, and a linkage failure counts as
            // absent.
            Class.forName(className, false, JecLegacySearchStoragePlugin.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError ignored) {
            return false;
        }
    }

    private static <T> ISearchStorage<T> instantiateFakeTree(Constructor<?> constructor) {
        try {
            // The cast checks only the raw ISearchStorage type, so it throws ClassCastException
            // only when FakeTree does not implement that interface.
            return (ISearchStorage<T>) constructor.newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to create the legacy JEC FakeTree search storage", e);
        }
    }
}
