// Stand-in for Carbon Config's ForgeArray (the editor of a list entry of a Forge config), in its newer shape: each
// row's value saves through save(String, ForgeValue), which writes to the first entry whatever the row.
package carbonconfiglib.gui.impl.forge;

import java.util.ArrayList;
import java.util.List;

public class ForgeArray {
    private final List<ForgeValue> values = new ArrayList<>();
    private final List<String> currentValues;

    public ForgeArray(List<String> entries) {
        currentValues = new ArrayList<>(entries);
        for (String entry : entries) values.add(new ForgeValue(entry, this::save));
    }

    private void save(String value, ForgeValue forgeValue) {
        int index = values.indexOf(forgeValue);
        if (index == -1) return;
        currentValues.set(0, value);
    }

    /** The player removes a row. */
    public void removeNode(int index) {
        values.remove(index);
        currentValues.remove(index);
    }

    public List<ForgeValue> getValues() {
        return values;
    }

    public List<String> getCurrentValues() {
        return currentValues;
    }
}
