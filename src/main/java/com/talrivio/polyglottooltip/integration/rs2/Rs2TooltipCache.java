/*
 * Memoizes a supplier's value until the language adapter signals that dependent caches are stale.
 * One static generation counter is shared by every instance; invalidate bumps it, and each get
 * recomputes when its recorded generation differs. memoize registers the invalidator with
 * MinecraftLanguageAdapter the first time it is called.
 */
package com.talrivio.polyglottooltip.integration.rs2;

import com.google.common.base.Supplier;
import com.talrivio.polyglottooltip.minecraft.MinecraftLanguageAdapter;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public final class Rs2TooltipCache<T> implements Supplier<T> {
    private static final AtomicLong GENERATION = new AtomicLong();
    private static boolean registered;

    private final Supplier<T> delegate;
    /**
     * The counter starts at 0 and only increases, so -1 forces the first get to compute.
     */
    private long cachedGeneration = -1L;
    private T value;

    private Rs2TooltipCache(Supplier<T> delegate) {
        this.delegate = Objects.requireNonNull(delegate);
    }

    /**
     * Synchronized so the registered flag is checked and set by one thread at a time, registering
     * the invalidator only once.
     */
    public static synchronized <T> Supplier<T> memoize(Supplier<T> delegate) {
        if (!registered) {
            MinecraftLanguageAdapter.getInstance().registerDependentCacheInvalidator(Rs2TooltipCache::invalidate);
            registered = true;
        }
        return new Rs2TooltipCache<>(delegate);
    }

    static void invalidate() {
        GENERATION.incrementAndGet();
    }

    @Override
    public synchronized T get() {
        long generation = GENERATION.get();
        if (cachedGeneration != generation) {
            value = delegate.get();
            cachedGeneration = generation;
        }
        return value;
    }
}
