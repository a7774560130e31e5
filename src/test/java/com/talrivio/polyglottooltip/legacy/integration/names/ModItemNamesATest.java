/*
 * Checks item names from eleven mods. One client is started once for the whole class, with the
 * mods listed in start(). Stacks are built from registry ids plus tags, or with ForgeClient.item,
 * and each hover must give exactly the English name and then one §7 Chinese line. The last test
 * also asks /polyglot why about a name that is only partly translated.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;



import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import mod.chiselsandbits.helpers.ModUtil;
import com.talrivio.polyglottooltip.legacy.integration.ModsClient;
import standin.forge.ForgeClient;

/** Mod item names through their resolvers, with the stand-in mods installed and zh_cn as display language. */
class ModItemNamesATest {
    @TempDir
    static File game;
    /**
     * All tests share this client, so anything one test changes, such as the held item, remains
     * for the tests run after it.
     */
    static ForgeClient client;

    @BeforeAll
    static void start() throws IOException {
        client = ModsClient.start(game, "forestry", "ic2", "microblockcbe", "extracells", "tconstruct",
                "appliedenergistics2", "thermaldynamics", "chiselsandbits", "guideapi", "xreliquary", "libvulpes");
    }

    /** A stack of the registered item with the given damage and tags ("key=value"; digits make an int tag). */
    private static ItemStack stack(String id, int damage, String... tags) {
        // The id must be registered by one of the mods started above.
        ItemStack stack = new ItemStack(Item.REGISTRY.get(new ResourceLocation(id)), 1, damage);
        NBTTagCompound tag = new NBTTagCompound();
        for (String entry : tags) {
            // The entry is split on its first = only, so a value such as
            // forestry:planks.fireproof.0 keeps every character. An entry without = throws at
            // pair[1].
            String[] pair = entry.split("=", 2);
            // Only plain digits make an int tag: DenseType=1 becomes int 1, while Genome=forest,
            // and a negative value such as -1, stay strings.
            if (pair[1].matches("\\d+")) {
                tag.func_74768_a(pair[0], Integer.parseInt(pair[1]));
            } else {
                tag.func_74778_a(pair[0], pair[1]);
            }
        }
        // With no tags the stack gets null rather than an empty compound, so stack(id, 0) carries
        // no tag at all.
        stack.func_77982_d(tags.length == 0 ? null : tag);
        return stack;
    }

    private static void shows(String english, String chinese, ItemStack stack) {
        // The hover must be exactly these two lines, in this order.
        assertEquals(asList(english, "§7" + chinese), client.hover(stack));
    }

    @Test
    void forestryContainersNameTheirFluid() {
        shows("Honey Can", "蜂蜜罐", ForgeClient.item("forestry:can,fluid=for.honey"));
    }

    @Test
    void forestryWoodsNameTheirKindTypeAndFireproofing() {
        shows("Fireproof Larch Wood Planks", "防火落叶松木板", ForgeClient.item("forestry:planks.fireproof.0"));
        shows("Larch Door", "落叶松门", ForgeClient.item("forestry:door.larch"));
        shows("Larch Wood Slab", "落叶松木台阶", ForgeClient.item("forestry:slabs.0"));
    }

    @Test
    void forestryBeesSaplingsAndButterfliesNameTheirSpeciesAndType() {
        shows("Forest Drone", "森林雄蜂", stack("forestry:bee_drone_ge", 0, "Genome=forest"));
        shows("Larch Sapling", "落叶松树苗", stack("forestry:sapling", 0, "Genome=larch"));
        shows("Monarch Butterfly", "帝王蝶", stack("forestry:butterfly_ge", 0, "Genome=monarch"));
    }

    @Test
    void industrialCraftItemsAreNamedFromItsOwnLangFiles() {
        shows("Forge Hammer", "锻造锤", ForgeClient.item("ic2:forge_hammer"));
    }

    @Test
    void microblocksAreNamedFromTheirShapeAndMaterial() {
        shows("Stone Cover", "石头覆盖板", stack("microblockcbe:microblock", 1, "mat=stone"));
    }

    @Test
    void extraCellsFluidPatternsNameTheirFluid() {
        shows("Fluid Pattern: Water", "流体样板: 水", ForgeClient.item("extracells:pattern.fluid,fluid=water"));
    }

    @Test
    void tinkersPartsPatternsAndToolsAreComposedFromTheirPartAndMaterials() {
        shows("Iron Pickaxe Head", "铁质镐头", stack("tconstruct:pick_head", 0, "Material=iron"));
        // The pattern's PartType is a full registry id, and the pattern is named after that pick
        // head part.
        shows("Pickaxe Head Pattern", "镐头模具", stack("tconstruct:pattern", 0, "PartType=tconstruct:pick_head"));
        ItemStack pickaxe = ForgeClient.item("tconstruct:pickaxe");
        NBTTagList materials = new NBTTagList();
        // The materials are wood, iron and wood, and the expected name uses iron alone, the second
        // entry.
        asList("wood", "iron", "wood").forEach(materials::func_74742_a);
        pickaxe.func_190925_c("TinkerData").func_74782_a("Materials", materials);
        shows("Iron Pickaxe", "铁质镐", pickaxe);
    }

    @Test
    void ae2FacadesNameTheirBlock() {
        // The facade's item tag points at the fireproof planks, so its name reuses the planks name
        // checked in the woods test.
        shows("Cable Facade - Fireproof Larch Wood Planks", "线缆伪装板 - 防火落叶松木板",
                stack("appliedenergistics2:facade", 0, "item=forestry:planks.fireproof.0"));
    }

    @Test
    void ae2PaintBallsNameTheirColour() {
        shows("Paint Ball - Lumen Red", "染色球 - 发光 红色", ForgeClient.item("appliedenergistics2:paint_ball@34"));
    }

    @Test
    void thermalDynamicsDuctsWrapTheirVariant() {
        shows("Dense Itemduct", "致密物品导管", stack("thermaldynamics:duct", 1, "DenseType=1"));
    }

    @Test
    void chiseledBitsNameTheirBlock() {
        ItemBlock planks = (ItemBlock) Item.REGISTRY.get(new ResourceLocation("forestry:planks.fireproof.0"));
        // The bit's id tag holds the state id that ModUtil computes for the planks block, so no
        // number is written into the test.
        int state = ModUtil.getStateId(planks.func_179223_d().func_176223_P());
        shows("Chiseled Bit - Fireproof Larch Wood Planks", "雕凿碎块 - 防火落叶松木板",
                stack("chiselsandbits:block_bit", 0, "id=" + state));
    }

    @Test
    void guideBooksAreNamedByTheirBook() {
        shows("Handbook", "手册", ForgeClient.item("guideapi:handbook"));
    }

    @Test
    void reliquaryItemsDropTheMacrosOfTheirNames() {
        shows("Handgun", "手枪", ForgeClient.item("xreliquary:handgun"));
    }

    @Test
    void libVulpesProductsUseTheirOwnNameOverMaterialAndType() {
        shows("Copper Ingot", "铜锭", ForgeClient.item("libvulpes:productingot"));
    }

    @Test
    void libVulpesOresUseTheirOwnName() {
        shows("Copper Ore", "铜矿石", ForgeClient.item("libvulpes:ore0"));
    }

    @Test
    void whySaysWhichPartsAreLeftUntranslated() {
        ItemStack dust = ForgeClient.item("libvulpes:productdust");
        // The Chinese name keeps the English word Dust, and /polyglot why must report that part as
        // untranslated.
        shows("Copper Dust", "铜 Dust", dust);
        // /polyglot why reports on the held stack, so the dust is held before asking.
        client.hold(dust);
        List<String> why = client.chat("/polyglot why");
        // containsAll checks only that both lines are present, in any order and among any others;
        // the supplier prints every line if the check fails.
        assertTrue(why.containsAll(asList("Names come from: LibVulpesNameResolver(partial)", "zh_cn: left untranslated: Dust")), why::toString);
    }
}
