// Stand-in for Minecraft 1.21's LanguageManager: on each resource reload it makes the selected language current.
package net.minecraft.client.resources.language;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.locale.Language;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public class LanguageManager implements PreparableReloadListener {
    private volatile String selected = "en_us";

    public String getSelected() {
        return selected;
    }

    public void setSelected(String code) {
        selected = code;
    }

    @Override
    public CompletableFuture<Void> reload(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller preparationsProfiler,
                                          ProfilerFiller reloadProfiler, Executor backgroundExecutor, Executor gameExecutor) {
        // Minecraft adds the selected code only if a pack declares that language, but here any
        // code is loaded.
        List<String> codes = "en_us".equals(selected) ? List.of("en_us") : List.of("en_us", selected);
        return barrier.wait(null).thenRunAsync(() -> Language.inject(ClientLanguage.loadFrom(manager, codes, false)), gameExecutor);
    }
}
