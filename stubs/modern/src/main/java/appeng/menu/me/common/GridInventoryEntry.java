// Stand-in for AE2's GridInventoryEntry.
package appeng.menu.me.common;

import appeng.api.stacks.AEKey;

/**
 * Holds only a serial and key, while AE2's entry also carries amounts and craftability.
 */
public class GridInventoryEntry {
    private final long serial;
    private final AEKey what;

    public GridInventoryEntry(long serial, AEKey what) {
        this.serial = serial;
        this.what = what;
    }

    public long getSerial() {
        return serial;
    }

    public AEKey getWhat() {
        return what;
    }
}
