/*
 * Names a microblock item by reading its material and shape through method handles bound once in
 * the constructor, so no ForgeMultipart type appears in this code's signatures. The handles give
 * the material object, the factory object and the size. The material's item stack and the
 * factory's resource location then supply the material names and a translation key. A name is
 * produced only when formatting the primary template with the shown material reproduces the
 * tooltip's primary name. The first failed handle call sets a flag that turns this resolver off
 * for the rest of its life.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ConsistencyCheck;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;
import com.talrivio.polyglottooltip.legacy.minecraft.SpecialItemNameResolver;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

import org.apache.logging.log4j.LogManager;

/**
 * Names a ForgeMultipart microblock from its material and its shape.
 * Reflective: no ForgeMultipart type crosses the compile seam.
 */
public final class MicroblockNameResolver implements SpecialItemNameResolver {

    /**
     * accepts compares the exact runtime class name, so a subclass of this item class is not
     * matched.
     */
    static final String ITEM_CLASS = "codechicken.microblock.ItemMicroPart";

    private final IntegrationGuard guard;
    private final BiConsumer<String, Throwable> warn;
    private final MethodHandle material;
    private final MethodHandle factory;
    private final MethodHandle size;
    private final MethodHandle materialItem;
    private final MethodHandle factoryName;
    /**
     * Set on the first failed call and never cleared; volatile, so a flag set on one thread stops
     * accepts and resolve on the others.
     */
    private volatile boolean broken;

    public MicroblockNameResolver(IntegrationGuard guard) throws ReflectiveOperationException {
        // Failures are warned through the log4j logger named "polyglottooltip".
        this(guard, LogManager.getLogger("polyglottooltip")::warn);
    }

    /** Takes the sink that failures are warned through. */
    MicroblockNameResolver(IntegrationGuard guard, BiConsumer<String, Throwable> warn)
            throws ReflectiveOperationException {
        this.guard = guard;
        this.warn = warn;
        ClassLoader loader = getClass().getClassLoader();
        // Loaded through this class's loader with initialization off; a missing class throws
        // ClassNotFoundException out of the constructor, and the factory in NamesIntegration wraps
        // it.
        Class<?> part = Class.forName(ITEM_CLASS, false, loader);
        Class<?> materialType = Class.forName("codechicken.microblock.IMicroMaterial", false, loader);
        Class<?> factoryType = Class.forName("codechicken.microblock.MicroblockFactory", false, loader);
        MethodHandles.Lookup lookup = MethodHandles.publicLookup();
        // Adapting the return type to Object lets the call site use invokeExact with an Object
        // cast without naming the material type.
        material = lookup.findStatic(part, "getMaterial", MethodType.methodType(materialType, ItemStack.class))
                .asType(MethodType.methodType(Object.class, ItemStack.class));
        factory = lookup.findStatic(part, "getFactory",
                MethodType.methodType(Class.forName("codechicken.microblock.CommonMicroFactory", false, loader),
                        ItemStack.class))
                .asType(MethodType.methodType(Object.class, ItemStack.class));
        size = lookup.findStatic(part, "getSize", MethodType.methodType(int.class, ItemStack.class));
        // findVirtual makes the receiver the first parameter; adapting it to Object lets the call
        // pass the untyped material object.
        materialItem = lookup.findVirtual(materialType, "getItem", MethodType.methodType(ItemStack.class))
                .asType(MethodType.methodType(ItemStack.class, Object.class));
        factoryName = lookup.findVirtual(factoryType, "getName", MethodType.methodType(ResourceLocation.class))
                .asType(MethodType.methodType(ResourceLocation.class, Object.class));
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return !broken && guard.active()
                && ITEM_CLASS.equals(stack.func_77973_b().getClass().getName());
    }

    @Override
    public String resolve(ItemStack stack, ConsistencyCheck.Result result, String languageCode, SecondaryDictionary dictionary) {
        if (broken) {
            return null;
        }
        Object microMaterial;
        Object microFactory;
        int microSize;
        ItemStack materialStack;
        ResourceLocation name;
        try {
            // invokeExact needs each cast to match the adapted type exactly, here (Object), (int)
            // and (ItemStack). A mismatch throws WrongMethodTypeException, which the catch below
            // turns into a disabled resolver.
            microMaterial = (Object) material.invokeExact(stack);
            microFactory = (Object) factory.invokeExact(stack);
            microSize = (int) size.invokeExact(stack);
            // A null material or factory skips the second call and leads to the null return below.
            materialStack = microMaterial == null ? null : (ItemStack) materialItem.invokeExact(microMaterial);
            name = microFactory == null ? null : (ResourceLocation) factoryName.invokeExact(microFactory);
        } catch (Throwable error) {
            broken = true;
            warn.accept("Disabled the microblock name resolver because a ForgeMultipart call failed; it stays off until the game restarts.", error);
            return null;
        }
        if (materialStack == null || name == null) {
            return null;
        }
        // The primary side formats with the shown material name. The secondary side formats with
        // the material's secondary name, resolved through NameParts.item.
        return guard.call(() -> name(key(name.func_110623_a(), microSize), shown(materialStack),
                NameParts.item(materialStack, languageCode, dictionary),
                result.primary(), NameParts.PRIMARY, dictionary::get), null);
    }

    private static String shown(ItemStack stack) {
        // The material's display name without formatting codes.
        return TextFormatting.func_110646_a(stack.func_82833_r());
    }

    /**
     * For factory path "face" and size 4 this gives "face.4.name"; the size is appended in
     * decimal, so 0 gives "face.0.name".
     */
    static String key(String factory, int size) {
        return factory + "." + size + ".name";
    }

    static String name(String key, String primaryMaterial, String secondaryMaterial, String primary,
                       Function<String, String> primaryLang, Function<String, String> secondaryLang) {
        // The secondary template is looked up and formatted only inside the supplier, which
        // checked runs after the primary rendering has matched. A missing primary template makes
        // format return null, so the whole name is null.
        return NameParts.checked(NameParts.format(primaryLang.apply(key), primaryMaterial), primary,
                () -> NameParts.format(secondaryLang.apply(key), secondaryMaterial));
    }
}
