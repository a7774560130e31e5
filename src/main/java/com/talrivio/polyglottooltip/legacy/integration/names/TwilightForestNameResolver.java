/*
 * Names Twilight Forest trophies, miniature structures, shaders and shader bags by building a
 * translation key from data read through reflection, then passing it to the formatting helpers
 * inherited from the base resolver. The constructor loads the mod's classes and the variant enum
 * constants once. The shader and bag classes are loaded only when Immersive Engineering is
 * present, and stay null otherwise. The predicate handed to the superclass decides which items
 * reach name(), which then branches in turn on bag, shader, trophy and miniature.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.function.Function;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraftforge.fml.common.Loader;

final class TwilightForestNameResolver extends NamesIntegration.CheckedResolver {
    private final Class<?> trophy;
    private final Class<?> miniature;
    private final Class<?> bag;
    private final Method getShaderName;
    private final IStringSerializable[] bosses;
    private final IStringSerializable[] structures;

    TwilightForestNameResolver(IntegrationGuard guard) throws ReflectiveOperationException {
        this(guard,
                modClass("twilightforest.item.ItemTFTrophy"),
                modClass("twilightforest.item.ItemTFMiniatureStructure"),
                shaderClass("ItemTFShader"),
                shaderClass("ItemTFShaderGrabbag"),
                variants("BossVariant"),
                variants("StructureVariant"));
    }

    /**
     * Returns null when Immersive Engineering is not loaded, so both shader fields stay null and
     * the predicate never admits those items.
     */
    private static Class<?> shaderClass(String simpleName) throws ClassNotFoundException {
        return Loader.isModLoaded("immersiveengineering") ? modClass("twilightforest.compat.ie." + simpleName) : null;
    }

    /**
     * The constants come back in declaration order, which name() relies on when it indexes them by
     * damage value.
     */
    private static IStringSerializable[] variants(String simpleName) throws ClassNotFoundException {
        // The cast fails here unless the enum implements IStringSerializable.
        return (IStringSerializable[]) modClass("twilightforest.enums." + simpleName).getEnumConstants();
    }

    /**
     * Takes the classes and variant arrays directly. It throws NoSuchMethodException if a non-null
     * shader class has no public getShaderName(ItemStack).
     */
    TwilightForestNameResolver(IntegrationGuard guard, Class<?> trophy, Class<?> miniature, Class<?> shader,
                               Class<?> bag, IStringSerializable[] bosses, IStringSerializable[] structures)
            throws NoSuchMethodException {
        // Trophy and miniature must be non-null, while shader and bag are tested only when
        // present.
        super(guard, item -> trophy.isInstance(item) || miniature.isInstance(item)
                || shader != null && shader.isInstance(item) || bag != null && bag.isInstance(item));
        this.trophy = trophy;
        this.miniature = miniature;
        this.bag = bag;
        this.bosses = bosses;
        this.structures = structures;
        // Is null exactly when shader is null, and name() only calls it for admitted items that
        // are neither trophy, miniature nor bag.
        this.getShaderName = shader == null ? null : shader.getMethod("getShaderName", ItemStack.class);
    }

    @Override
    ResolvedName name(ItemStack stack, String shown, Function<String, String> primary,
                      SecondaryDictionary dict) throws ReflectiveOperationException {
        Item item = stack.func_77973_b();
        String template = item.func_77667_c(stack);
        boolean boss = trophy.isInstance(item);
        // Items reaching this branch passed the predicate without being a trophy or a miniature,
        // so they are a bag or a shader.
        if (!boss && !miniature.isInstance(item)) {
            if (bag != null && bag.isInstance(item)) {
                // The displayed stack is passed only when it already has a tag. Otherwise a copy
                // goes to the rarity call, so nothing that call changes lands on the displayed
                // stack.
                ItemStack rarityStack = stack.func_77942_o() ? stack : stack.func_77946_l();
                String rarity = item.func_77613_e(rarityStack).field_77934_f;
                // The rarity string serves both as the formatting argument and as the fallback
                // text.
                return formatted(shown, template, rarity, rarity, primary, dict);
            }
            String shader = (String) getShaderName.invoke(item, stack);
            // Spaces become underscores and the text is lower-cased with Locale.ROOT, so "Some
            // Shader" gives "twilightforest.shader.some_shader" in every default locale.
            String key = "twilightforest.shader." + shader.replace(' ', '_').toLowerCase(Locale.ROOT);
            return formattedKey(shown, template, key, shader, primary, dict);
        }
        IStringSerializable[] variants = boss ? bosses : structures;
        // Java's % keeps the sign of the damage value. With 5 variants, damage 7 gives index 2,
        // while damage -3 gives -3 and the method returns null.
        int index = stack.func_77960_j() % variants.length;
        if (index < 0) return null;
        String variant = variants[index].func_176610_l().toLowerCase(Locale.ROOT);
        // A boss variant "x" gives "entity.twilightforest.x.name", and a structure variant "x"
        // gives "structure.x.name".
        String key = (boss ? "entity.twilightforest." : "structure.") + variant + ".name";
        return formattedKey(shown, template, key, null, primary, dict);
    }
}
