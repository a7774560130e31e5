// Stand-in for Minecraft 1.21's ReloadableResourceManager: the packs are the classpath roots holding assets/.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public class ReloadableResourceManager implements ResourceManager {
    private static final ProfilerFiller INACTIVE = new ProfilerFiller() {
    };
    private final ClassLoader loader = Thread.currentThread().getContextClassLoader();
    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    public void registerReloadListener(PreparableReloadListener listener) {
        listeners.add(listener);
    }

    /** Runs every listener; the apply steps start once all listeners have passed the barrier. */
    public CompletableFuture<Void> createReload(Executor backgroundExecutor, Executor gameExecutor) {
        // Minecraft's createReload also takes a wait future and the packs, and returns a
        // ReloadInstance; here the profilers are no-ops and the result is a plain future.
        CompletableFuture<Void> prepared = new CompletableFuture<>();
        AtomicInteger waiting = new AtomicInteger(listeners.size());
        PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
            @Override
            public <T> CompletableFuture<T> wait(T value) {
                if (waiting.decrementAndGet() == 0) prepared.complete(null);
                return prepared.thenApply(ignored -> value);
            }
        };
        return CompletableFuture.allOf(listeners.stream()
                .map(listener -> listener.reload(barrier, this, INACTIVE, INACTIVE, backgroundExecutor, gameExecutor))
                .toArray(CompletableFuture[]::new));
    }

    @Override
    public Set<String> getNamespaces() {
        Set<String> namespaces = new TreeSet<>();
        try {
            for (URL root : Collections.list(loader.getResources("assets/"))) {
                if ("jar".equals(root.getProtocol())) {
                    ((JarURLConnection) root.openConnection()).getJarFile().stream()
                            .map(entry -> entry.getName().split("/"))
                            .filter(parts -> parts.length > 1 && "assets".equals(parts[0]))
                            .forEach(parts -> namespaces.add(parts[1]));
                } else {
                    try (Stream<Path> children = Files.list(Paths.get(root.toURI()))) {
                        children.filter(Files::isDirectory).forEach(child -> namespaces.add(child.getFileName().toString()));
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException exception) {
            throw new UncheckedIOException(new IOException(exception));
        }
        return namespaces;
    }

    @Override
    public List<URL> getResourceStack(ResourceLocation location) {
        try {
            // Gives the URL of each classpath copy, where Minecraft returns Resource objects from
            // the loaded packs.
            return Collections.list(loader.getResources("assets/" + location.getNamespace() + "/" + location.getPath()));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
