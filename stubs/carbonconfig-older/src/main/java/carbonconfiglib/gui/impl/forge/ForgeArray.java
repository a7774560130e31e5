// Stand-in for an older Carbon Config's ForgeArray (the editor of a list entry of a Forge config): each row's callback
// saves to the index the row had when it was made, which a removal shifts.
package carbonconfiglib.gui.impl.forge;

import java.util.ArrayList;
import java.util.List;

public class ForgeArray {
    private List<ForgeValue> values = new ArrayList<>();
    private List<String> currentValues;

    public ForgeArray(List<String> entries) {
        currentValues = new ArrayList<>(entries);
        reload();
    }

    public void reload() {
        values.clear();
        for (int i = 0; i < currentValues.size(); i++) {
            int index = i;
            values.add(new ForgeValue(currentValues.get(i), value -> currentValues.set(index, value)));
        }
    }

    /** The player adds a row. */
    public void createNode() {
        int index = currentValues.size();
        currentValues.add("");
        values.add(new ForgeValue("", value -> currentValues.set(index, value)));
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
