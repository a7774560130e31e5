// Stand-in for Minecraft 1.12.2's LanguageManager: on each resource reload it loads en_us, then the current language, from every domain.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.LanguageMap;

public class LanguageManager implements IResourceManagerReloadListener {
    private Language current;

    public LanguageManager(String code) {
        current = new Language(code);
    }

    public Language func_135041_c() {
        return current;
    }

    public void func_135045_a(Language language) {
        current = language;
    }

    @Override
    public void func_110549_a(IResourceManager manager) {
        Map<String, String> english = read(manager, "en_us", new HashMap<>());
        LanguageMap.replaceWith(read(manager, current.func_135034_a(), new HashMap<>(english)), english);
    }

    private static Map<String, String> read(IResourceManager manager, String code, Map<String, String> table) {
        for (String domain : manager.func_135055_a()) {
            try {
                for (IResource resource : manager.func_135056_b(new ResourceLocation(domain, "lang/" + code + ".lang"))) {
                    LanguageMap.parse(resource.func_110527_b(), table);
                }
            } catch (FileNotFoundException absent) {
                // This domain has no file for the language.
            } catch (IOException e) {
                // A read error other than a missing file stops the reload here, unlike Minecraft,
                // which ignores every IOException for each domain.
                throw new IllegalStateException(e);
            }
        }
        return table;
    }
}
