// Stand-in for Minecraft 1.21's Minecraft under its intermediary name: the same class at run time.
package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class class_310 extends Minecraft {
    /** level: the joined world, or null. */
    public class_638 field_1687;
    /** screen, which setScreen keeps. */
    public Screen field_1755;

    public static class_310 method_1551() {
        return (class_310) getInstance();
    }

    @Override
    public void setScreen(Screen screen) {
        field_1755 = screen;
        super.setScreen(screen);
    }
}
