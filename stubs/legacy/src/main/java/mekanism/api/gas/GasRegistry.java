// Stand-in for Mekanism's GasRegistry: the registered gases by name.
package mekanism.api.gas;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GasRegistry {
    private static final Map<String, Gas> GASES = new LinkedHashMap<>();

    public static Gas register(Gas gas) {
        GASES.put(gas.getName(), gas);
        return gas;
    }

    public static Gas getGas(String name) {
        return GASES.get(name);
    }

    public static List<Gas> getRegisteredGasses() {
        return new ArrayList<>(GASES.values());
    }
}
