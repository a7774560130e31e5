// Stand-in for Minecraft 1.21's TranslatableContents.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FormattedText;

public final class TranslatableContents implements ComponentContents {
    private final String key;
    private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public String getFallback() {
        return fallback;
    }

    public Object[] getArgs() {
        return args;
    }

    /** Translates through the current game language; %s and %n$s take the arguments' text. */
    @Override
    public <T> Optional<T> visit(FormattedText.ContentConsumer<T> consumer) {
        String template = Language.getInstance().getOrDefault(key, fallback == null ? key : fallback);
        if (args.length == 0) return consumer.accept(template);
        // Component arguments are flattened to plain text here, so their styles are lost;
        // Minecraft splices them in as components.
        Object[] texts = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg)).toArray();
        try {
            return consumer.accept(String.format(template, texts));
        } catch (IllegalFormatException exception) {
            return consumer.accept(template);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TranslatableContents that && key.equals(that.key)
                && Objects.equals(fallback, that.fallback) && Arrays.equals(args, that.args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, fallback, Arrays.hashCode(args));
    }
}
