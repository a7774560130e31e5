// Stand-in for IndustrialCraft 2's Localization: after each resource reload it adds the entries of
// assets/ic2/lang_ic2/<language>.properties (en_us first), prefixed "ic2.", to the game's translations.
package ic2.core.init;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.LanguageMap;

public final class Localization {
    private Localization() {
    }

    public static void preInit() {
        ((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(manager -> {
            load(manager, "en_us");
            load(manager, Minecraft.func_71410_x().func_135016_M().func_135041_c().func_135034_a());
        });
    }

    private static void load(IResourceManager manager, String language) {
        StringBuilder lines = new StringBuilder();
        try {
            for (IResource resource : manager.func_135056_b(new ResourceLocation("ic2", "lang_ic2/" + language + ".properties"))) {
                Properties properties = new Properties();
                properties.load(new InputStreamReader(resource.func_110527_b(), StandardCharsets.UTF_8));
                properties.stringPropertyNames().forEach(key -> lines.append("ic2.").append(key).append('=')
                        .append(properties.getProperty(key)).append('\n'));
            }
        } catch (FileNotFoundException absent) {
            return;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LanguageMap.inject(new ByteArrayInputStream(lines.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
