// Stand-in for Minecraft 1.12.2's EntityList.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class EntityList {
    private static final Map<ResourceLocation, String> NAMES = new HashMap<>();

    static {
        NAMES.put(new ResourceLocation("pig"), "Pig");
        NAMES.put(new ResourceLocation("creeper"), "Creeper");
    }

    public static String func_191302_a(ResourceLocation id) {
        return NAMES.get(id);
    }

    /** Registered names follow the class names, as vanilla's do (EntityPig is "Pig"). */
    public static String func_75621_b(Entity entity) {
        return entity.getClass().getSimpleName().replaceFirst("^Entity", "");
    }
}
