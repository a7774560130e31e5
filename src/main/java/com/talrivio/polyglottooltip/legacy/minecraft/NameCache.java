package com.talrivio.polyglottooltip.legacy.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.item.Item;

/**
 * Bounded, thread-safe cache of resolved names. The least recently used entry is dropped once the
 * cache is full, so entries of old generations and languages age out.
 */
final class NameCache<V> {
    static final int CAPACITY = 4096;

    private final Map<Key, V> entries = Collections.synchronizedMap(new LinkedHashMap<Key, V>(256, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Key, V> eldest) {
            return size() > CAPACITY;
        }
    });

    /** The cached value, or null on a miss. */
    V get(Key key) {
        return entries.get(key);
    }

    void put(Key key, V value) {
        entries.put(key, value);
    }

    /** A stack's identity for naming: the item (by identity), damage, NBT hash, generation and language. */
    static final class Key {
        private final Item item;
        private final int damage;
        private final int nbtHash;
        private final int generation;
        private final String language;

        Key(Item item, int damage, int nbtHash, int generation, String language) {
            this.item = item;
            this.damage = damage;
            this.nbtHash = nbtHash;
            this.generation = generation;
            this.language = language;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Key)) {
                return false;
            }
            Key that = (Key) other;
            return item == that.item && damage == that.damage && nbtHash == that.nbtHash
                    && generation == that.generation && Objects.equals(language, that.language);
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(item), damage, nbtHash, generation, language);
        }
    }
}
