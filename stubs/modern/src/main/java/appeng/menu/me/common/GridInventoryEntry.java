// Stand-in for AE2's GridInventoryEntry.
package appeng.menu.me.common;

import appeng.api.stacks.AEKey;

public class GridInventoryEntry {
    private final AEKey what;

    public GridInventoryEntry(AEKey what) {
        this.what = what;
    }

    public AEKey getWhat() {
        return what;
    }
}
