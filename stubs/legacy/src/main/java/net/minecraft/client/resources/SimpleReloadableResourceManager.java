// Stand-in for Minecraft 1.12.2's SimpleReloadableResourceManager: the packs are the classpath's assets/<domain>/ folders.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarFile;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final ClassLoader loader = SimpleReloadableResourceManager.class.getClassLoader();
    private final List<IResourceManagerReloadListener> listeners = new CopyOnWriteArrayList<>();
    private Set<String> domains = Collections.emptySet();

    @Override
    public Set<String> func_135055_a() {
        return domains;
    }

    @Override
    public List<IResource> func_135056_b(ResourceLocation location) throws IOException {
        List<IResource> resources = new ArrayList<>();
        Enumeration<URL> urls = loader.getResources("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            resources.add(new IResource() {
                @Override
                public InputStream func_110527_b() {
                    // Each call opens a new stream and close() releases nothing, unlike
                    // Minecraft's resources, which hold one stream that close() shuts.
                    try {
                        return url.openStream();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }

                @Override
                public void close() {
                }
            });
        }
        if (resources.isEmpty()) {
            throw new FileNotFoundException(location.toString());
        }
        return resources;
    }

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) {
        listeners.add(listener);
        listener.func_110549_a(this);
    }

    /** Re-reads the pack list and runs every reload listener. */
    public void func_110541_a() {
        try {
            Set<String> found = new TreeSet<>();
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) {
                found.addAll(children(roots.nextElement()));
            }
            domains = Collections.unmodifiableSet(found);
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        for (IResourceManagerReloadListener listener : listeners) {
            listener.func_110549_a(this);
        }
    }

    private static List<String> children(URL assets) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        if ("jar".equals(assets.getProtocol())) {
            try (JarFile jar = new JarFile(((JarURLConnection) assets.openConnection()).getJarFileURL().getFile())) {
                jar.stream().map(e -> e.getName().split("/")).filter(p -> p.length > 1 && "assets".equals(p[0]))
                        .forEach(p -> names.add(p[1]));
            }
        } else {
            String[] list = new File(assets.toURI()).list();
            Collections.addAll(names, list == null ? new String[0] : list);
        }
        return names;
    }
}
