// Stand-in for Extra Utilities 2's Machine: a machine type, registered by its name.
package com.rwtema.extrautils2.api.machine;

import java.util.HashMap;
import java.util.Map;

public class Machine {
    public static final Map<String, Machine> REGISTRY = new HashMap<>();
    public static final Machine CRUSHER = new Machine("crusher");

    public final String name;

    public Machine(String name) {
        this.name = name;
        REGISTRY.put(name, this);
    }
}
