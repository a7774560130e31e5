// Stand-in for Carbon Config's ForgeValue: one row of an array editor; an edit saves through its callback.
package carbonconfiglib.gui.impl.forge;

import java.util.function.BiConsumer;

public class ForgeValue {
    private final BiConsumer<String, ForgeValue> saved;
    private String current;

    public ForgeValue(String current, BiConsumer<String, ForgeValue> saved) {
        this.current = current;
        this.saved = saved;
    }

    /** The player edits the row. */
    public void set(String value) {
        current = value;
        saved.accept(current, this);
    }
}
