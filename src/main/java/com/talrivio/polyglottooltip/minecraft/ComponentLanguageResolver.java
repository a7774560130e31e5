/*
 * Turns a chat component into a plain string using a supplied translation lookup, not the language
 * the client is showing. The component's own contents are rendered first, then each sibling is
 * resolved recursively and appended. Translatable contents take their template from the lookup or
 * else from the component's fallback. Nested component arguments are resolved the same way before
 * String.format fills them in. An empty result means the root's translation could not be found.
 */
package com.talrivio.polyglottooltip.minecraft;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public final class ComponentLanguageResolver {
    private ComponentLanguageResolver() {
    }

    public static Optional<String> resolve(Component component, ClientLanguage language) {
        if (language == null) {
            return Optional.empty();
        }
        // A null default makes a missing key come back as null, which is what sends
        // resolveContents on to the fallback text.
        return resolve(component, key -> language.getOrDefault(key, null));
    }

    public static Optional<String> resolve(Component component, Function<String, String> translationLookup) {
        if (translationLookup == null) {
            return Optional.empty();
        }

        Optional<String> mainPart = resolveContents(component, translationLookup);
        // Only the root's own part can make the whole result empty; a sibling that cannot be
        // resolved adds an empty string instead.
        if (mainPart.isEmpty()) {
            return Optional.empty();
        }
        if (component.getSiblings().isEmpty()) {
            return mainPart;
        }

        StringBuilder result = new StringBuilder(mainPart.get());
        for (Component sibling : component.getSiblings()) {
            result.append(resolve(sibling, translationLookup).orElse(""));
        }
        return Optional.of(result.toString());
    }

    private static Optional<String> resolveContents(
            Component component,
            Function<String, String> translationLookup
    ) {
        ComponentContents contents = component.getContents();
        if (!(contents instanceof TranslatableContents translatable)) {
            return Optional.of(resolvePlainContents(contents));
        }

        String template = translationLookup.apply(translatable.getKey());
        if (template == null) {
            template = translatable.getFallback();
        }
        if (template == null) {
            return Optional.empty();
        }

        Object[] args = translatable.getArgs();
        // With no arguments the template is returned without String.format, so an escape such as
        // %% stays as written.
        if (args.length == 0) {
            return Optional.of(template);
        }

        Object[] resolvedArgs = new Object[args.length];
        for (int index = 0; index < args.length; index++) {
            Object argument = args[index];
            if (argument instanceof Component nested) {
                resolvedArgs[index] = resolve(nested, translationLookup).orElse("");
            } else {
                // Non-component arguments are stringified, so a null argument becomes the text
                // "null".
                resolvedArgs[index] = String.valueOf(argument);
            }
        }

        try {
            // For example, the template "%s of %s" with resolved arguments "Potion" and "Water"
            // gives "Potion of Water"; positional forms like %1$s work too.
            return Optional.of(String.format(template, resolvedArgs));
        } catch (RuntimeException ignored) {
            // A template whose specifiers don't fit the arguments, such as %d given a string,
            // throws, and the raw template is returned instead.
            return Optional.of(template);
        }
    }

    private static String resolvePlainContents(ComponentContents contents) {
        StringBuilder result = new StringBuilder();
        // Returning empty tells visit to keep going, so every text fragment of the contents is
        // appended.
        contents.visit(text -> {
            result.append(text);
            return Optional.empty();
        });
        return result.toString();
    }
}
