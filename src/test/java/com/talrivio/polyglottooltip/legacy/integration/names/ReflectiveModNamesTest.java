/*
 * Checks the name resolvers for mods reached by reflection. One client is started and configured
 * once for the class. Each test hovers a stack, strips formatting codes, compares the two-line
 * tooltip, then asks /polyglot why which resolver named it. For partial resolvers the test also
 * checks the line reporting the untranslated part.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextFormatting;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.forge.ForgeClient;

/** The resolvers for mods reached by reflection: the game runs with these stand-in mods, zh_cn as second language. */
class ReflectiveModNamesTest {
    private static ForgeClient client;

    @BeforeAll
    static void start(@TempDir File game) {
        client = ForgeClient.start(game, "actuallyadditions", "extrautils2", "enderio", "alchemistry", "abyssalcraft",
                "openblocks", "twilightforest", "bloodmagic", "immersiveengineering", "undergroundbiomes",
                "deepmoblearning");
        // The display language is set through the mod's config screen, not through client.lang.
        client.configure(client.configScreen("polyglottooltip"), Collections.singletonMap("displayLanguage", "zh_cn"));
    }

    /**
     * Hovers the stack (its tooltip: shown name, then the zh_cn name) and asks /polyglot why which resolver named it;
     * returns the why lines.
     */
    private static List<String> assertNames(ItemStack stack, String resolver, String... tooltip) {
        // Formatting codes are stripped from each line before comparing, so the expected strings
        // carry no § prefix.
        assertEquals(Arrays.asList(tooltip), client.hover(stack).stream()
                .map(TextFormatting::func_110646_a).collect(Collectors.toList()));
        // /polyglot why reports on the held stack, so the stack is held before asking.
        client.hold(stack);
        List<String> why = client.chat("/polyglot why");
        // contains needs an exact line, so a partial resolver must be given with (partial)
        // appended, as in the Ender IO and Twilight Forest tests.
        assertTrue(why.contains("Names come from: " + resolver), why::toString);
        // The why lines are returned so callers can check further lines, such as which part was
        // left untranslated.
        return why;
    }

    private static ItemStack tagged(String item, String key, String value) {
        ItemStack stack = ForgeClient.item(item);
        // The stack ends up with a single string tag; for example, tagged("openblocks:trophy",
        // "entity", "Pig") names a pig trophy.
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a(key, value);
        return stack;
    }

    @Test
    void actuallyAdditionsPotionRing() {
        assertNames(ForgeClient.item("actuallyadditions:item_potion_ring"), "ActuallyAdditionsNameResolver",
                "Potion Ring Speed", "药水戒指 迅捷");
    }

    @Test
    void alchemistryIngot() {
        assertNames(ForgeClient.item("alchemistry:ingot@26"), "AlchemistryNameResolver", "Iron Ingot", "铁锭");
    }

    @Test
    void extraUtilitiesMachine() {
        assertNames(tagged("extrautils2:machine", "Type", "crusher"), "ExtraUtils2NameResolver", "Crusher", "粉碎机");
    }

    @Test
    void enderIoUpgrade() {
        assertNames(ForgeClient.item("enderio:item_dark_steel_upgrade@1"), "EnderIoUpgradeNameResolver",
                "Dark Steel Upgrade \"Speed I\"", "玄钢升级「速度 I」");
        assertTrue(assertNames(ForgeClient.item("enderio:item_dark_steel_upgrade@2"),
                "EnderIoUpgradeNameResolver(partial)", "Dark Steel Upgrade \"Jump I\"", "玄钢升级「Jump I」")
                .contains("zh_cn: left untranslated: Jump I"));
    }

    @Test
    void abyssalCraftCrystalShard() {
        assertNames(ForgeClient.item("abyssalcraft:crystalshard"), "AbyssalCraftNameResolver",
                "Iron Crystal Shard", "铁晶体碎片");
    }

    @Test
    void openBlocksTrophy() {
        assertNames(tagged("openblocks:trophy", "entity", "Pig"), "OpenBlocksNameResolver", "Pig Trophy", "猪纪念品");
    }

    @Test
    void twilightForestTrophy() {
        assertNames(ForgeClient.item("twilightforest:trophy@3"), "TwilightForestNameResolver",
                "Naga Trophy", "娜迦纪念品");
        // With damage 1 the boss name stays in English in front of the translated trophy word, and
        // the resolver is reported as partial.
        assertTrue(assertNames(ForgeClient.item("twilightforest:trophy@1"), "TwilightForestNameResolver(partial)",
                "Twilight Lich Trophy", "Twilight Lich纪念品").contains("zh_cn: left untranslated: Twilight Lich"));
    }

    @Test
    void bloodMagicTank() {
        // Damage 1 is expected as tier 2, and the FluidName tag adds the fluid in parentheses.
        assertNames(tagged("bloodmagic:blood_tank@1", "FluidName", "water"), "BloodMagicNameResolver",
                "Blood Tank Tier 2 (Water)", "血液储罐 2级 (水)");
    }

    @Test
    void immersiveEngineeringBullet() {
        assertNames(tagged("immersiveengineering:bullet@2", "bullet", "armorPiercing"),
                "ImmersiveEngineeringNameResolver", "Armor-Piercing Cartridge", "穿甲弹");
    }

    @Test
    void deepMobEvolutionPristineMatter() {
        assertNames(ForgeClient.item("deepmoblearning:pristine_matter_pig"), "DeepMobEvolutionNameResolver",
                "Pig Pristine Matter", "猪原始物质");
    }

    @Test
    void undergroundBiomesOre() {
        // The expected Chinese name keeps a space between the stone name and the ore name.
        assertNames(ForgeClient.item("undergroundbiomes:igneous_stone_iron_ore@1"), "UndergroundBiomesNameResolver",
                "Black Granite Iron Ore", "黑花岗岩 铁矿石");
    }
}
