package com.talrivio.polyglottooltip.legacy.integration.names;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import WayofTime.bloodmagic.item.block.ItemBlockBloodTank;
import al132.alchemistry.items.ItemElementIngot;
import blusunrize.immersiveengineering.common.items.ItemBullet;
import com.rwtema.extrautils2.machine.BlockMachine;
import com.rwtema.extrautils2.machine.ItemBlockMachine;
import com.shinoow.abyssalcraft.common.items.ItemCrystal;
import crazypants.enderio.base.material.upgrades.ItemUpgrades;
import de.ellpeck.actuallyadditions.mod.items.ItemPotionRing;
import exterminatorjeff.undergroundbiomes.common.block.UBOre;
import exterminatorjeff.undergroundbiomes.common.block.UBStone;
import mustapelto.deepmoblearning.common.items.ItemPristineMatter;
import mustapelto.deepmoblearning.common.metadata.MetadataDataModel;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import openblocks.common.item.ItemTrophyBlock;
import standin.forge.ForgeClient;
import twilightforest.item.ItemTFTrophy;

/** The resolvers for mods reached by reflection: the game runs with these stand-in mods, zh_cn as second language. */
class ReflectiveModNamesTest {
    private static ForgeClient client;

    @BeforeAll
    static void start(@TempDir File game) {
        client = ForgeClient.start(game, "actuallyadditions", "extrautils2", "enderio", "alchemistry", "abyssalcraft",
                "openblocks", "twilightforest", "bloodmagic", "immersiveengineering", "undergroundbiomes",
                "deepmoblearning");
        client.configure(client.configScreen("polyglottooltip"), Collections.singletonMap("displayLanguage", "zh_cn"));
    }

    /**
     * Hovers the stack (its tooltip: shown name, then the zh_cn name) and asks /polyglot why which resolver named it;
     * returns the why lines.
     */
    private static List<String> assertNames(String id, Item item, ItemStack stack, String resolver, String... tooltip) {
        Item.register(id, item);
        assertEquals(Arrays.asList(tooltip), client.hover(stack).stream()
                .map(TextFormatting::func_110646_a).collect(Collectors.toList()));
        client.hold(stack);
        List<String> why = client.chat("/polyglot why");
        assertTrue(why.contains("Names come from: " + resolver), why::toString);
        return why;
    }

    private static ItemStack tagged(Item item, int meta, String key, String value) {
        ItemStack stack = new ItemStack(item, 1, meta);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a(key, value);
        return stack;
    }

    @Test
    void actuallyAdditionsPotionRing() {
        Item ring = new ItemPotionRing();
        assertNames("actuallyadditions:item_potion_ring", ring, new ItemStack(ring, 1, 0),
                "ActuallyAdditionsNameResolver", "Potion Ring Speed", "药水戒指 迅捷");
    }

    @Test
    void alchemistryIngot() {
        Item ingot = new ItemElementIngot();
        assertNames("alchemistry:ingot", ingot, new ItemStack(ingot, 1, 26), "AlchemistryNameResolver",
                "Iron Ingot", "铁锭");
    }

    @Test
    void extraUtilitiesMachine() {
        Item machine = new ItemBlockMachine(new BlockMachine());
        assertNames("extrautils2:machine", machine, tagged(machine, 0, "Type", "crusher"), "ExtraUtils2NameResolver",
                "Crusher", "粉碎机");
    }

    @Test
    void enderIoUpgrade() {
        Item upgrade = new ItemUpgrades();
        assertNames("enderio:item_dark_steel_upgrade", upgrade, new ItemStack(upgrade, 1, 1),
                "EnderIoUpgradeNameResolver", "Dark Steel Upgrade \"Speed I\"", "玄钢升级「速度 I」");
        assertTrue(assertNames("enderio:item_dark_steel_upgrade", upgrade, new ItemStack(upgrade, 1, 2),
                "EnderIoUpgradeNameResolver(partial)", "Dark Steel Upgrade \"Jump I\"", "玄钢升级「Jump I」")
                .contains("zh_cn: left untranslated: Jump I"));
    }

    @Test
    void abyssalCraftCrystalShard() {
        Item shard = new ItemCrystal("crystalshard", true);
        assertNames("abyssalcraft:crystalshard", shard, new ItemStack(shard, 1, 0), "AbyssalCraftNameResolver",
                "Iron Crystal Shard", "铁晶体碎片");
    }

    @Test
    void openBlocksTrophy() {
        Item trophy = new ItemTrophyBlock(new Block().func_149663_c("openblocks.trophy"));
        assertNames("openblocks:trophy", trophy, tagged(trophy, 0, "entity", "Pig"), "OpenBlocksNameResolver",
                "Pig Trophy", "猪纪念品");
    }

    @Test
    void twilightForestTrophy() {
        Item trophy = new ItemTFTrophy();
        assertNames("twilightforest:trophy", trophy, new ItemStack(trophy, 1, 3), "TwilightForestNameResolver",
                "Naga Trophy", "娜迦纪念品");
        assertTrue(assertNames("twilightforest:trophy", trophy, new ItemStack(trophy, 1, 1),
                "TwilightForestNameResolver(partial)", "Twilight Lich Trophy", "Twilight Lich纪念品")
                .contains("zh_cn: left untranslated: Twilight Lich"));
    }

    @Test
    void bloodMagicTank() {
        Item tank = new ItemBlockBloodTank(new Block().func_149663_c("bloodmagic.bloodTank"));
        assertNames("bloodmagic:blood_tank", tank, tagged(tank, 1, "FluidName", "water"), "BloodMagicNameResolver",
                "Blood Tank Tier 2 (Water)", "血液储罐 2级 (水)");
    }

    @Test
    void immersiveEngineeringBullet() {
        Item bullet = new ItemBullet();
        assertNames("immersiveengineering:bullet", bullet, tagged(bullet, 2, "bullet", "armorPiercing"),
                "ImmersiveEngineeringNameResolver", "Armor-Piercing Cartridge", "穿甲弹");
    }

    @Test
    void deepMobEvolutionPristineMatter() {
        Item matter = new ItemPristineMatter("pig", new MetadataDataModel("Pig", new ResourceLocation("pig")));
        assertNames("deepmoblearning:pristine_matter_pig", matter, new ItemStack(matter),
                "DeepMobEvolutionNameResolver", "Pig Pristine Matter", "猪原始物质");
    }

    @Test
    void undergroundBiomesOre() {
        UBOre ore = new UBOre(new UBStone("igneous_stone", "red_granite", "black_granite"),
                new Block().func_149663_c("oreIron"), -1);
        Item item = new UBOre.UBItemOre(ore);
        assertNames("undergroundbiomes:igneous_stone_iron_ore", item, new ItemStack(item, 1, 1),
                "UndergroundBiomesNameResolver", "Black Granite Iron Ore", "黑花岗岩 铁矿石");
    }
}
