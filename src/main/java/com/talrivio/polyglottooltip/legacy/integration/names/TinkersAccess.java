/*
 * Loads the Tinkers' Construct classes by name and builds public method handles for them. Bolt
 * cores and Construct's Armory armor are optional and stay null when their classes are absent.
 * Handles whose signatures mention Tinkers types are adapted to Object, so callers can use
 * invokeExact with only platform types. materials() chains the base-material tag list into the
 * material list. The bolt and tool readers then pick entries from it and map each material to its
 * identifier.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

/**
 * Reflective facade over the Tinkers' Construct and Construct's Armory classes the names resolver
 * needs; the resolver gathers material ids and display keys through it and only composes names.
 */
final class TinkersAccess {

    /**
     * Required; a missing class fails the constructor.
     */
    private final Class<?> part;
    /**
     * Null when the bolt-core class is absent.
     */
    private final Class<?> boltCore;
    private final Class<?> tool;
    /**
     * Null when Construct's Armory is absent, along with armorRepairParts.
     */
    private final Class<?> armor;
    private final Class<?> pattern;
    private final MethodHandle patternPart;
    private final MethodHandle armorRepairParts;
    private final MethodHandle materialOf;
    private final MethodHandle identifier;
    private final MethodHandle baseMaterials;
    private final MethodHandle materialsOf;
    private final MethodHandle repairParts;

    TinkersAccess(ClassLoader loader) throws ReflectiveOperationException {
        this.part = loader.loadClass("slimeknights.tconstruct.library.tools.IToolPart");
        this.pattern = loader.loadClass("slimeknights.tconstruct.library.tools.Pattern");
        this.boltCore = optionalClass(loader, "slimeknights.tconstruct.tools.ranged.item.BoltCore");
        this.armor = optionalClass(loader, "c4.conarm.lib.armor.ArmorCore");
        this.tool = loader.loadClass("slimeknights.tconstruct.library.tools.ToolCore");
        Class<?> materialClass = loader.loadClass("slimeknights.tconstruct.library.materials.Material");
        Class<?> tinkerUtil = loader.loadClass("slimeknights.tconstruct.library.utils.TinkerUtil");
        Class<?> tagUtil = loader.loadClass("slimeknights.tconstruct.library.utils.TagUtil");

        // A public lookup, so every target method must be public.
        MethodHandles.Lookup lookup = MethodHandles.publicLookup();
        this.patternPart = lookup.findStatic(pattern, "getPartFromTag",
                MethodType.methodType(Item.class, ItemStack.class));
        this.armorRepairParts = armor == null ? null : repairPartsOf(armor);
        // The return type is widened to Object, so the Material class never appears at a call
        // site. The exact call in partMaterial must cast to Object to match.
        this.materialOf = lookup.findStatic(tinkerUtil, "getMaterialFromStack",
                MethodType.methodType(materialClass, ItemStack.class)).asType(
                MethodType.methodType(Object.class, ItemStack.class));
        // The receiver is widened to Object, so any material object can be passed once cast to
        // Object.
        this.identifier = lookup.findVirtual(materialClass, "getIdentifier", MethodType.methodType(String.class))
                .asType(MethodType.methodType(String.class, Object.class));
        this.baseMaterials = lookup.findStatic(tagUtil, "getBaseMaterialsTagList",
                MethodType.methodType(NBTTagList.class, ItemStack.class));
        this.materialsOf = lookup.findStatic(tinkerUtil, "getMaterialsFromTagList",
                MethodType.methodType(List.class, NBTTagList.class));
        this.repairParts = repairPartsOf(tool);
    }

    /**
     * Returns null when the class is missing. Other loading failures still propagate.
     */
    private static Class<?> optionalClass(ClassLoader loader, String name) {
        try {
            return loader.loadClass(name);
        } catch (ClassNotFoundException absent) {
            return null;
        }
    }

    /**
     * getRepairParts has the same shape on tools and armor. The receiver is adapted to Object so
     * one call site works for either.
     */
    private static MethodHandle repairPartsOf(Class<?> receiver) throws ReflectiveOperationException {
        return MethodHandles.publicLookup()
                .findVirtual(receiver, "getRepairParts", MethodType.methodType(int[].class))
                .asType(MethodType.methodType(int[].class, Object.class));
    }

    boolean isPart(Item item) {
        return part.isInstance(item);
    }

    boolean isBoltCore(Item item) {
        return boltCore != null && boltCore.isInstance(item);
    }

    boolean isTool(Item item) {
        // Armor counts as a tool only when its class was found.
        return tool.isInstance(item) || armor != null && armor.isInstance(item);
    }

    boolean isPattern(Item item) {
        return pattern.isInstance(item);
    }

    Item patternPart(ItemStack stack) throws Throwable {
        // invokeExact needs the call-site type to match exactly, hence the (Item) cast on the
        // result.
        return (Item) patternPart.invokeExact(stack);
    }

    String partMaterial(ItemStack stack) throws Throwable {
        // The inner (Object) cast matches materialOf's adapted return type and identifier's
        // adapted parameter.
        return (String) identifier.invokeExact((Object) materialOf.invokeExact(stack));
    }

    private List<?> materials(ItemStack stack) throws Throwable {
        return (List<?>) materialsOf.invokeExact((NBTTagList) baseMaterials.invokeExact(stack));
    }

    /** Ids of the first two base materials, skipping "unknown" ones. */
    List<String> boltMaterials(ItemStack stack) throws Throwable {
        List<?> materials = materials(stack);
        List<String> ids = new ArrayList<>(2);
        // Reads at most the first two slots and drops "unknown" ones, so the list holds zero to
        // two ids. Materials [unknown, iron, wood] give [iron].
        for (int slot = 0; slot < Math.min(2, materials.size()); slot++) {
            String id = (String) identifier.invokeExact((Object) materials.get(slot));
            if (!"unknown".equals(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** Deduplicated ids of the materials at the item's repair-part indices. */
    List<String> toolMaterials(ItemStack stack) throws Throwable {
        List<?> materials = materials(stack);
        Set<String> ids = new LinkedHashSet<>();
        Item item = stack.func_77973_b();
        // Non-ToolCore items use the armor handle, so the item must be a tool or armor when the
        // armor class is present.
        MethodHandle indices = tool.isInstance(item) ? repairParts : armorRepairParts;
        for (int index : (int[]) indices.invokeExact((Object) item)) {
            // Repair-part indices past the end of the list are skipped. Indices [0, 2] over [iron,
            // wood, iron] give [iron], because the set drops the repeat and keeps first-seen
            // order.
            if (index < materials.size()) {
                ids.add((String) identifier.invokeExact((Object) materials.get(index)));
            }
        }
        return new ArrayList<>(ids);
    }
}
