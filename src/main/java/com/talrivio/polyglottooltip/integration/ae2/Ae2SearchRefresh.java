/*
 * Keeps weak registries of AE2 search caches, repos and screens, deduplicated by identity. The
 * first registration hooks invalidate into the language adapter's dependent-cache invalidators. On
 * invalidation, all three registries are snapshotted, the caches are cleared, and then repo views
 * and screens are refreshed. Weak references let these objects be collected without unregistering.
 */
package com.talrivio.polyglottooltip.integration.ae2;

import appeng.client.gui.me.common.Repo;

import com.talrivio.polyglottooltip.minecraft.MinecraftLanguageAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Tracks AE2 search caches, repos and screens by weak reference and refreshes them on invalidation. */
public final class Ae2SearchRefresh {
    private static final WeakIdentityRegistry<Map<?, ?>> CACHES = new WeakIdentityRegistry<>();
    private static final WeakIdentityRegistry<Repo> REPOS = new WeakIdentityRegistry<>();
    private static final WeakIdentityRegistry<Refreshable> SCREENS = new WeakIdentityRegistry<>();
    /**
     * Read and written only inside the synchronized registerInvalidator, so the hook is added
     * once.
     */
    private static boolean registered;

    private Ae2SearchRefresh() {
    }

    public static void registerCache(Map<?, ?> cache) {
        CACHES.add(cache); registerInvalidator();
    }

    public static void registerRepo(Repo repo) {
        REPOS.add(repo); registerInvalidator();
    }

    public static void registerScreen(Refreshable screen) {
        SCREENS.add(screen); registerInvalidator();
    }

    private static synchronized void registerInvalidator() {
        if (registered) return;
        MinecraftLanguageAdapter.getInstance().registerDependentCacheInvalidator(Ae2SearchRefresh::invalidate);
        // The flag is set only after registration returns, so a registration that throws is tried
        // again on the next add.
        registered = true;
    }

    private static void invalidate() {
        // Copying first lets the callbacks run outside the registry locks and only on objects that
        // are still reachable.
        List<Map<?, ?>> caches = CACHES.snapshot();
        List<Repo> repos = REPOS.snapshot();
        List<Refreshable> screens = SCREENS.snapshot();
        for (Map<?, ?> cache : caches) cache.clear();
        for (Repo repo : repos) repo.updateView();
        for (Refreshable screen : screens) screen.polyglot$refreshSearch();
    }

    public interface Refreshable {
        void polyglot$refreshSearch();
    }

    /**
     * Entries are compared with ==, so two distinct maps that are equal are both tracked. Cleared
     * references are pruned on every add and snapshot.
     */
    static final class WeakIdentityRegistry<T> {
        private final List<WeakReference<T>> references = new ArrayList<>();

        synchronized void add(T value) {
            boolean present = false;
            for (Iterator<WeakReference<T>> it = references.iterator(); it.hasNext(); ) {
                T old = it.next().get();
                if (old == null) it.remove();
                else if (old == value) present = true;
            }
            // Adding the same object again keeps a single reference.
            if (!present) references.add(new WeakReference<>(value));
        }

        synchronized List<T> snapshot() {
            List<T> snapshot = new ArrayList<>();
            for (Iterator<WeakReference<T>> it = references.iterator(); it.hasNext(); ) {
                T value = it.next().get();
                if (value == null) it.remove(); else snapshot.add(value);
            }
            return snapshot;
        }
    }
}
