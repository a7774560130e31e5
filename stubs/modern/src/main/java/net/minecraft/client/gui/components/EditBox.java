// Stand-in for Minecraft 1.21's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Consumer<String> responder = text -> { };

    public EditBox(Component message) {
        super(message);
    }

    public String getValue() {
        return value;
    }

    /**
     * Unlike Minecraft's, there is no filter or length cap before the responder.
     */
    public void setValue(String value) {
        this.value = value;
        responder.accept(value);
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }
}
