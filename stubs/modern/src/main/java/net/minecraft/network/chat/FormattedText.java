// Stand-in for Minecraft 1.21's FormattedText.
package net.minecraft.network.chat;

import java.util.Optional;

/**
 * Minecraft's also has a style-passing visit, left out here.
 */
public interface FormattedText {
    <T> Optional<T> visit(ContentConsumer<T> consumer);

    default String getString() {
        StringBuilder builder = new StringBuilder();
        visit(text -> {
            builder.append(text);
            return Optional.empty();
        });
        return builder.toString();
    }

    interface ContentConsumer<T> {
        Optional<T> accept(String text);
    }
}
