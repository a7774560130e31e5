// Stand-in for Carbon Config's ForgeArray: the GUI's nodes of an array value, saved back into the stored list.
package carbonconfiglib.gui.impl.forge;

import java.util.ArrayList;
import java.util.List;

public class ForgeArray {
    private final List<ForgeValue> values = new ArrayList<>();
    private final List<String> stored;

    public ForgeArray(List<String> stored) {
        this.stored = stored;
        for (int i = 0; i < stored.size(); i++) {
            values.add(new ForgeValue(i));
        }
    }

    public ForgeValue get(int node) {
        return values.get(node);
    }

    public void remove(int node) {
        values.remove(node);
        stored.remove(node);
    }

    /** Writes an edited entry: at the index the node was created with. */
    public void save(String value, ForgeValue entry) {
        stored.set(entry.index, value);
    }
}
