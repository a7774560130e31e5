/*
 * Registers items from other mods, sets the data each one reads for its name, and checks that the
 * zh_cn line is put together like the English title. Those names are built from a spell part, an
 * upgrade tier, a bee type, a frame material, an entity or a geas effect. Each test starts from
 * use("en_us", "zh_cn"), so every tooltip is the English title plus one Chinese line.
 */
package com.talrivio.polyglottooltip;

import static com.talrivio.polyglottooltip.ModernClient.lines;
import static com.talrivio.polyglottooltip.ModernClient.register;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.buuz135.industrial.item.addon.SpeedAddonItem;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.common.items.Glyph;
import com.jaquadro.minecraft.storagedrawers.item.ItemFramedDrawers;
import com.sammy.malum.common.geas.GeasEffect;
import com.sammy.malum.common.geas.GeasEffectType;
import com.sammy.malum.common.item.GeasItem;
import com.sammy.malum.core.handlers.GeasEffectHandler;
import com.talrivio.polyglottooltip.integration.productivebees.ProductiveBeesNameHelper;

import cy.jdkdigital.productivebees.common.item.Honeycomb;
import cy.jdkdigital.productivebees.integrations.jei.ingredients.BeeIngredient;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import reliquary.item.MobCharmItem;

class SpecialItemNamesTest {
    /**
     * Used both on the honeycomb and for the JEI bee ingredient, so both paths name the same bee.
     */
    private static final ResourceLocation DIAMOND_BEE = ResourceLocation.parse("productivebees:diamond_bee");

    @BeforeEach
    void showSimplifiedChinese() {
        ModernClient.use("en_us", "zh_cn");
    }

    @Test
    void arsNouveauGlyph() {
        // The title is built from the spell part, and the Chinese line builds it the same way with
        // the Chinese colon.
        assertTooltip(new ItemStack(register("ars_nouveau:glyph_projectile", new Glyph(new AbstractSpellPart("projectile")))),
                "Glyph: Projectile", "雕文：投射");
    }

    @Test
    void industrialForegoingAddon() {
        // The tier number 2 is carried unchanged into the Chinese name.
        assertTooltip(new ItemStack(register("industrialforegoing:speed_addon_2", new SpeedAddonItem(2))), "Speed Addon 2", "速度升级 2");
    }

    @Test
    void productiveBeesHoneycombAndJeiBee() {
        ItemStack comb = new ItemStack(register("productivebees:configurable_honeycomb", new Honeycomb()));
        // The comb's name comes from the bee type set here.
        comb.set(Honeycomb.BEE_TYPE, DIAMOND_BEE);
        assertTooltip(comb, "Diamond Bee Honeycomb", "钻石蜜蜂蜂窝");
        // The JEI bee ingredient yields an Optional component, resolved to one name per display
        // language: here only zh_cn.
        assertEquals(Optional.of(List.of("钻石蜜蜂")), ProductiveBeesNameHelper.tryCreateBeeIngredientName(new BeeIngredient(DIAMOND_BEE))
                .map(LanguageCache.getInstance()::resolveComponentsForAll));
    }

    @Test
    void storageDrawersFramedDrawer() {
        ItemStack drawer = new ItemStack(register("storagedrawers:framed_full_drawers_1", new ItemFramedDrawers()));
        // The frame material's name is used in both lines; the Chinese puts the material first,
        // without parentheses.
        drawer.set(ItemFramedDrawers.MATERIAL, new ItemStack(Items.STONE));
        assertTooltip(drawer, "Framed Drawer (Stone)", "石头框架抽屉");
    }

    @Test
    void reliquaryMobCharm() {
        ItemStack charm = new ItemStack(register("reliquary:mob_charm", new MobCharmItem()));
        // parse without a namespace gives minecraft:zombie.
        charm.set(MobCharmItem.ENTITY, ResourceLocation.parse("zombie"));
        assertTooltip(charm, "Zombie Charm", "僵尸护符");
    }

    @Test
    void malumGeasType() {
        ItemStack geas = new ItemStack(register("malum:geas", new GeasItem()));
        geas.set(GeasEffectHandler.STORED_EFFECT, new GeasEffect(new GeasEffectType("malum.geas.type.fire")));
        // The geas type's translation key supplies the part inside the angle brackets.
        assertTooltip(geas, "Geas", "誓约 <火焰>");
    }

    /**
     * Hovers on the shared client and compares every line in order.
     */
    private static void assertTooltip(ItemStack stack, String... expected) {
        assertEquals(List.of(expected), lines(ModernClient.get().hover(stack)));
    }
}
