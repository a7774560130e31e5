// Stand-in for Immersive Engineering's BulletHandler: the revolver bullets by name.
package blusunrize.immersiveengineering.api.tool;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class BulletHandler {
    private static final Map<String, IBullet> BULLETS = new HashMap<>();

    static {
        BULLETS.put("casull", new IBullet() {
        });
        BULLETS.put("armor_piercing", new IBullet() {
        });
    }

    public static IBullet getBullet(String name) {
        return BULLETS.get(name);
    }

    /** Maps bullet names from before the rename to the current ones. */
    public static String handleLeagcyNames(String name) {
        return "armorPiercing".equals(name) ? "armor_piercing" : name;
    }

    public interface IBullet {
        default String getTranslationKey(ItemStack stack, String defaultKey) {
            return defaultKey;
        }
    }
}
