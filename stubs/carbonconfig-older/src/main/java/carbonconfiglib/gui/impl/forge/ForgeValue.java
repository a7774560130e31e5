// Stand-in for an older Carbon Config's ForgeValue: one row of an array editor; an edit saves through its callback.
package carbonconfiglib.gui.impl.forge;

import java.util.function.Consumer;

public class ForgeValue {
    private Consumer<String> saved;
    private String current;

    public ForgeValue(String current, Consumer<String> saved) {
        this.current = current;
        this.saved = saved;
    }

    /** The player edits the row. */
    public void set(String value) {
        current = value;
        save();
    }

    public void save() {
        saved.accept(current);
    }
}
