/*
 * Names Underground Biomes ore items as the base stone's name, a space, then the embedded ore's
 * name, joined through NameParts and checked against the shown name. The constructor resolves all
 * reflective handles once. The ore block class is the class enclosing the item type. Its
 * baseStone() return type supplies getItemBlock(), and its fields give the wrapped ore block and
 * its metadata.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ItemNameKeys;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

final class UndergroundBiomesNameResolver extends NamesIntegration.CheckedResolver {
    private final Method baseStone;
    private final Method getItemBlock;
    private final Field baseOre;
    private final Field baseOreMeta;

    UndergroundBiomesNameResolver(IntegrationGuard guard) throws ReflectiveOperationException {
        // Loading with initialize=false through NamesIntegration's class loader finds the class
        // without running its static initializers. A missing mod surfaces as
        // ClassNotFoundException.
        this(guard, Class.forName("exterminatorjeff.undergroundbiomes.common.block.UBOre$UBItemOre",
                false, NamesIntegration.class.getClassLoader()));
    }

    UndergroundBiomesNameResolver(IntegrationGuard guard, Class<?> itemType) throws ReflectiveOperationException {
        super(guard, itemType::isInstance);
        Class<?> oreType = itemType.getDeclaringClass();
        this.baseStone = oreType.getMethod("baseStone");
        // The method is looked up on baseStone's declared return type, so that type itself must
        // expose a public getItemBlock().
        this.getItemBlock = baseStone.getReturnType().getMethod("getItemBlock");
        this.baseOre = oreType.getField("baseOre");
        this.baseOreMeta = oreType.getField("baseOreMeta");
    }

    @Override
    ResolvedName name(ItemStack stack, String shown, Function<String, String> primary,
                      SecondaryDictionary dict) throws ReflectiveOperationException {
        // The cast relies on the predicate, which admits only instances of the ore item type.
        Block block = ((ItemBlock) stack.func_77973_b()).func_179223_d();
        ItemBlock stone = (ItemBlock) getItemBlock.invoke(baseStone.invoke(block));
        // The stone key is derived from this stack, so the stone variant follows the stack's own
        // damage value.
        String stoneKey = stone.func_77657_g(stack) + ".name";
        NameParts.Joined parts = new NameParts.Joined(text -> null)
                .part(primary.apply(stoneKey), translation(stoneKey, dict))
                .text(" ");
        Block ore = (Block) baseOre.get(block);
        int meta = baseOreMeta.getInt(block);
        // A metadata of -1 names the ore by its block key alone, without building an ore stack.
        if (meta == -1) {
            String key = ore.func_149739_a() + ".name";
            return parts.part(primary.apply(key), translation(key, dict)).checked(shown);
        }
        ItemStack target = new ItemStack(ore, 1, meta);
        String display = target.func_82833_r();
        String key = ItemNameKeys.of(target);
        // The dictionary translation of the key is used only when the primary text for the key
        // equals the ore stack's display name. When they differ, or no key exists, the name is
        // resolved from the stack in the dictionary's language instead.
        ResolvedName nested = key != null && display.equals(primary.apply(key))
                ? translation(key, dict)
                : NameParts.itemName(target, dict.languageCode(), dict);
        return parts.part(display, nested).checked(shown);
    }
}
