// Stand-in for Minecraft 1.12.2's PotionType (with its one effect, if any, held directly).
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

public class PotionType {
    static final Map<String, PotionType> REGISTRY = new HashMap<>();
    static final PotionType EMPTY = register("empty", "empty", null, 0);

    private final String baseName;
    final String effect;
    final int duration;

    static {
        // Only these types and empty exist here, so any other Potion id falls back to empty;
        // Minecraft registers every vanilla potion type.
        register("water", "water", null, 0);
        register("swiftness", "swiftness", "effect.moveSpeed", 3600);
        register("long_swiftness", "swiftness", "effect.moveSpeed", 9600);
    }

    private PotionType(String baseName, String effect, int duration) {
        this.baseName = baseName;
        this.effect = effect;
        this.duration = duration;
    }

    private static PotionType register(String id, String baseName, String effect, int duration) {
        PotionType type = new PotionType(baseName, effect, duration);
        REGISTRY.put(id, type);
        return type;
    }

    public String func_185174_b(String prefix) {
        return prefix + baseName;
    }
}
