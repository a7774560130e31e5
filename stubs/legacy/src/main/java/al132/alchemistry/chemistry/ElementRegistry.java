// Stand-in for Alchemistry's ElementRegistry: the elements by atomic number.
package al132.alchemistry.chemistry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ElementRegistry {
    public static final ElementRegistry INSTANCE = new ElementRegistry();

    private final Map<Integer, ChemicalElement> elements = new LinkedHashMap<>();

    private ElementRegistry() {
        // Holds only hydrogen and iron, unlike Alchemistry's registry of the whole periodic table.
        elements.put(1, new ChemicalElement("hydrogen"));
        elements.put(26, new ChemicalElement("iron"));
    }

    public Set<Integer> keys() {
        return elements.keySet();
    }

    public ChemicalElement get(int number) {
        return elements.get(number);
    }
}
