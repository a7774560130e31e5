// Stand-in for Minecraft 1.12.2's Enchantment, with the vanilla enchantments the examples use.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

public class Enchantment {
    private static final Map<Integer, Enchantment> BY_ID = new HashMap<>();
    private static final Map<ResourceLocation, Enchantment> BY_NAME = new HashMap<>();

    static {
        // Only these three enchantments exist here, so any other id or name looks up null;
        // Minecraft registers every vanilla enchantment.
        register(16, "sharpness", new Enchantment("damage.all", 5));
        register(34, "unbreaking", new Enchantment("durability", 3));
        register(70, "mending", new Enchantment("mending", 1));
    }

    private final String name;
    private final int maxLevel;
    private int id;

    protected Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
    }

    public static void register(int id, String location, Enchantment enchantment) {
        enchantment.id = id;
        BY_ID.put(id, enchantment);
        BY_NAME.put(new ResourceLocation(location), enchantment);
    }

    public static Enchantment func_185262_c(int id) {
        return BY_ID.get(id);
    }

    public static Enchantment func_180305_b(String location) {
        return BY_NAME.get(new ResourceLocation(location));
    }

    public static int func_185258_b(Enchantment enchantment) {
        return enchantment.id;
    }

    public String func_77320_a() {
        return "enchantment." + name;
    }

    public int func_77325_b() {
        return maxLevel;
    }

    public String func_77316_c(int level) {
        String shown = I18n.func_74838_a(func_77320_a());
        return level == 1 && func_77325_b() == 1 ? shown : shown + " " + I18n.func_74838_a("enchantment.level." + level);
    }
}
