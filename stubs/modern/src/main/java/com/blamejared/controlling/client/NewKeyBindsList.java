// Stand-in for Controlling's key binding list.
package com.blamejared.controlling.client;

import net.minecraft.client.KeyMapping;

public class NewKeyBindsList {
    /** One key binding's row. */
    public static class KeyEntry {
        private final KeyMapping keybinding;

        public KeyEntry(KeyMapping keybinding) {
            this.keybinding = keybinding;
        }

        public KeyMapping getKeybinding() {
            return keybinding;
        }
    }
}
