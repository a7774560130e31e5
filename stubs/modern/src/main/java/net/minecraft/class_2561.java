// Stand-in for Minecraft 1.21's Component under its intermediary name: the same type at run time.
package net.minecraft;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.Style;

public interface class_2561 extends Component {
    /** Component.translatable(String) under its intermediary name. */
    static class_2561 method_43471(String key) {
        Component component = Component.translatable(key);
        return new class_2561() {
            @Override
            public Style getStyle() {
                return component.getStyle();
            }

            @Override
            public ComponentContents getContents() {
                return component.getContents();
            }

            @Override
            public List<Component> getSiblings() {
                return component.getSiblings();
            }
        };
    }
}
