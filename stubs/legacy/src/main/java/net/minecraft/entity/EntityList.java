// Stand-in for Minecraft 1.12.2's EntityList.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class EntityList {
    private static final Map<ResourceLocation, String> NAMES = new HashMap<>();
    private static final Map<Class<?>, String> BY_CLASS = new HashMap<>();

    static {
        NAMES.put(new ResourceLocation("pig"), "Pig");
        NAMES.put(new ResourceLocation("creeper"), "Creeper");
    }

    public static String func_191302_a(ResourceLocation id) {
        return NAMES.get(id);
    }

    /** Registers a mod's entity class under its registry name, as the entity registry does. */
    public static void register(Class<? extends Entity> type, String name) {
        BY_CLASS.put(type, name);
    }

    /** A registered name, else one following the class name, as vanilla's do (EntityPig is "Pig"). */
    public static String func_75621_b(Entity entity) {
        String name = BY_CLASS.get(entity.getClass());
        return name != null ? name : entity.getClass().getSimpleName().replaceFirst("^Entity", "");
    }
}
