// Stand-in for Minecraft 1.21's StringWidget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractWidget {
    public StringWidget(Component message) {
        super(message);
    }
}
