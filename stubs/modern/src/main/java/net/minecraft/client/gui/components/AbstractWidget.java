// Stand-in for Minecraft 1.21's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's, this holds no position, size or rendering.
 */
public abstract class AbstractWidget {
    private Component message;
    private Tooltip tooltip;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public Tooltip getTooltip() {
        return tooltip;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }
}
