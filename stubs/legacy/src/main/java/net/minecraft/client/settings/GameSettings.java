// Stand-in for Minecraft 1.12.2's GameSettings.
package net.minecraft.client.settings;

public class GameSettings {
    public String field_74363_ab = "en_us";
    public KeyBinding[] field_74324_K = new KeyBinding[0];
}
