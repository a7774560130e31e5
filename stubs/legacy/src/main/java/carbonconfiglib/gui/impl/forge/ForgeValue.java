// Stand-in for Carbon Config's ForgeValue: one entry node of an array shown in the config GUI.
package carbonconfiglib.gui.impl.forge;

public class ForgeValue {
    final int index;

    ForgeValue(int index) {
        this.index = index;
    }
}
