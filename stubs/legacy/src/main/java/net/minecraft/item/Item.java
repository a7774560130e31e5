// Stand-in for Minecraft 1.12.2's Item, with Forge's registry name and capabilities; registers the vanilla items the examples use.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class Item {
    public static final Map<ResourceLocation, Item> REGISTRY = new LinkedHashMap<>();
    private ResourceLocation registryName;
    private String translationKey = "item.null";

    static {
        func_150900_l();
    }

    /** Registers the vanilla items (the ones the stand-in's language packs name). */
    public static void func_150900_l() {
        // Only these nine items are registered here, so any other id is missing from REGISTRY;
        // Minecraft registers every vanilla item.
        register("air", new Item());
        register("stone", new ItemBlock(new Block().func_149663_c("stone")));
        register("diamond_sword", new Item().func_77655_b("swordDiamond"));
        register("bucket", new Item().func_77655_b("bucket"));
        register("water_bucket", new Item().func_77655_b("bucketWater"));
        register("potion", new ItemPotion().func_77655_b("potion"));
        register("banner", new ItemBanner(new Block().func_149663_c("banner")));
        register("spawn_egg", new ItemMonsterPlacer().func_77655_b("monsterPlacer"));
        register("skull", new ItemSkull().func_77655_b("skull"));
    }

    public static Item register(String id, Item item) {
        item.registryName = new ResourceLocation(id);
        REGISTRY.put(item.registryName, item);
        return item;
    }

    public static Item func_150898_a(Block block) {
        for (Item item : REGISTRY.values()) {
            if (item instanceof ItemBlock && ((ItemBlock) item).func_179223_d() == block) {
                return item;
            }
        }
        return REGISTRY.get(new ResourceLocation("air"));
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public Item func_77655_b(String key) {
        translationKey = "item." + key;
        return this;
    }

    public String func_77658_a() {
        return translationKey;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public String func_77657_g(ItemStack stack) {
        return I18n.func_74838_a(func_77667_c(stack));
    }

    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(func_77657_g(stack) + ".name").trim();
    }

    public EnumRarity func_77613_e(ItemStack stack) {
        return stack.func_77948_v() ? EnumRarity.RARE : EnumRarity.COMMON;
    }

    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
        return null;
    }
}
