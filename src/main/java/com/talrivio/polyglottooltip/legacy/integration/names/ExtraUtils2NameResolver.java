/*
 * Names machine item blocks by asking the mod which machine a stack holds and what its display
 * name is, through methods and a field looked up once at construction. The dictionary key is
 * machine. plus the machine's name field, or machine.blank when the stack has no machine. That key
 * and the mod's display name go to checkedKey together with the shown text.
 */
package com.talrivio.polyglottooltip.legacy.integration.names;

import com.talrivio.polyglottooltip.legacy.integration.IntegrationGuard;
import com.talrivio.polyglottooltip.legacy.minecraft.ResolvedName;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryDictionary;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Function;

import net.minecraft.item.ItemStack;

final class ExtraUtils2NameResolver extends NamesIntegration.CheckedResolver {

    private final Method getMachineType;
    private final Field machineName;
    private final Method getDisplayName;

    ExtraUtils2NameResolver(IntegrationGuard guard) throws ReflectiveOperationException {
        this(guard, Class.forName("com.rwtema.extrautils2.machine.ItemBlockMachine", false,
            NamesIntegration.class.getClassLoader()), Class.forName("com.rwtema.extrautils2.machine.BlockMachine",
            false, NamesIntegration.class.getClassLoader()));
    }

    ExtraUtils2NameResolver(IntegrationGuard guard, Class<?> itemType, Class<?> blockType)
            throws ReflectiveOperationException {
        super(guard, itemType::isInstance);
        // The machine class comes from getMachineType's declared return type, so the name field
        // and getDisplayName are resolved against that same class.
        this.getMachineType = itemType.getMethod("getMachineType", ItemStack.class);
        Class<?> machine = getMachineType.getReturnType();
        this.machineName = machine.getField("name");
        this.getDisplayName = blockType.getMethod("getDisplayName", machine);
    }

    @Override
    ResolvedName name(ItemStack stack, String shown, Function<String, String> primary,
                      SecondaryDictionary dict) throws ReflectiveOperationException {
        Object machine = getMachineType.invoke(null, stack);
        // E.g. a machine whose name field is crusher gives the key machine.crusher.
        String key = machine == null ? "machine.blank" : "machine." + machineName.get(machine);
        String expected = (String) getDisplayName.invoke(null, machine);
        return checkedKey(shown, expected, key, dict);
    }
}
