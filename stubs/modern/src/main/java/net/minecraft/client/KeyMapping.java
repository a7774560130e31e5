// Stand-in for Minecraft 1.21's KeyMapping (the 1.20.1 SRG names Controlling's search calls).
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private final String name;
    private final String keyName;
    private final String category;

    public KeyMapping(String name, String keyName, String category) {
        this.name = name;
        this.keyName = keyName;
        this.category = category;
    }

    /** getName. */
    public String m_90860_() {
        return name;
    }

    /** getCategory. */
    public String m_90858_() {
        return category;
    }

    /** getTranslatedKeyMessage. */
    public Component m_90863_() {
        return Component.translatable(keyName);
    }
}
