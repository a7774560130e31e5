// Stand-in for Alchemistry's ChemicalElement.
package al132.alchemistry.chemistry;

public class ChemicalElement {
    private final String name;

    public ChemicalElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
