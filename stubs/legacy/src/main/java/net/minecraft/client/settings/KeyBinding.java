// Stand-in for Minecraft 1.12.2's KeyBinding.
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;

    /**
     * The key code and category are dropped here; Minecraft's KeyBinding stores both.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
    }

    public String func_151464_g() {
        return description;
    }
}
