/*
 * Registers a "polyglot" command that takes exactly one argument. "why" prints a chat diagnosis of
 * how the local player's held item gets its secondary names, following the same path the tooltip
 * uses: translation key, each dictionary, the resolvers and the cached ItemNames result. "reload"
 * reloads the config and dictionaries, then reports their sizes. Every message is a translation
 * component under PREFIX, built by send.
 */
package com.talrivio.polyglottooltip.legacy.minecraft;

import com.talrivio.polyglottooltip.legacy.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;

/** /polyglot why and /polyglot reload. */
public final class PolyglotCommand extends CommandBase {
    /**
     * Prepended to every usage, status and value key; for example, an empty hand sends PREFIX +
     * "empty".
     */
    private static final String PREFIX = "polyglottooltip.command.";
    /**
     * Queried on each "why", so the report lists the integrations disabled at that moment.
     */
    private final Supplier<List<String>> disabledIntegrations;

    public PolyglotCommand(Supplier<List<String>> disabledIntegrations) {
        this.disabledIntegrations = disabledIntegrations;
    }

    @Override
    public String func_71517_b() {
        return "polyglot";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return PREFIX + "usage";
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Available to every sender.
        return true;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
            BlockPos pos) {
        return args.length == 1 ? func_71530_a(args, new String[]{"why", "reload"}) : Collections.<String>emptyList();
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
            throws CommandException {
        // Any other argument count, including none or an extra trailing word, gives an empty
        // action and so falls through to the usage error.
        String action = args.length == 1 ? args[0] : "";
        if ("why".equals(action)) {
            why(sender);
        } else if ("reload".equals(action)) {
            reload(sender);
        } else {
            throw new WrongUsageException(func_71518_a(sender));
        }
    }

    private static void reload(ICommandSender sender) {
        Config.reload();
        // Report once the dictionaries have been reloaded.
        SecondaryLanguages.reloadAsync(() -> reportReload(sender));
    }

    /** Reports the new generation and the size of each loaded dictionary. */
    private static void reportReload(final ICommandSender sender) {
        // Each dictionary is listed as its language code and entry count, as in "xx (1200), yy
        // (800)". With none loaded, the "none" component is sent instead.
        List<String> sizes = new ArrayList<String>();
        for (Map.Entry<String, SecondaryDictionary> entry
                : SecondaryLanguages.dictionaries().entrySet()) {
            sizes.add(entry.getKey() + " (" + entry.getValue().size() + ")");
        }
        send(sender, "reload", SecondaryLanguages.generation(),
                sizes.isEmpty() ? none() : String.join(", ", sizes));
    }

    private void why(ICommandSender sender) {
        // The stack comes from the client's own player, not from the sender. With no player, the
        // empty stack is used, which leads to the "empty" message.
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        ItemStack stack = player == null ? ItemStack.field_190927_a : player.func_184614_ca();
        if (stack.func_190926_b()) {
            send(sender, "empty");
            return;
        }
        // A throwing item is reported and logged instead of aborting the diagnosis.
        try {
        String key = ItemNameKeys.of(stack);
        String actual = TextFormatting.func_110646_a(stack.func_82833_r()).trim();
        // With no translation key, the message says whether the stack carries a custom name
        // instead.
        send(sender, "key", key != null ? key
                : new TextComponentTranslation(PREFIX + (stack.func_82837_s() ? "custom" : "noKey")));
        send(sender, "primary", actual);
        if (key != null) {
            String expected = TextFormatting.func_110646_a(I18n.func_74838_a(key)).trim();
            send(sender, "standard", expected);
            send(sender, "match",
                    new TextComponentTranslation(PREFIX + (expected.equals(actual) ? "yes" : "no")));
            for (Map.Entry<String, SecondaryDictionary> entry
                    : SecondaryLanguages.dictionaries().entrySet()) {
                SecondaryDictionary dictionary = entry.getValue();
                String value = dictionary.get(key);
                // missing means no value even through fallback. hit means the selected language's
                // own file supplies the key. fallback means a language further down its chain
                // supplied it. Missing values are sent as "" so every line has the same arguments.
                String status = value == null ? "missing"
                        : dictionary.hasOwnKey(key) ? "hit" : "fallback";
                send(sender, status, entry.getKey(), value == null ? "" : value);
            }
        }
        List<String> resolvers = new ArrayList<String>();
        // Candidates are listed by simple class name; the source line below shows what the cached
        // resolution actually used.
        for (SpecialItemNameResolver resolver : SpecialItemNameResolvers.candidates(stack)) {
            resolvers.add(resolver.getClass().getSimpleName());
        }
        send(sender, "resolver", resolvers.isEmpty() ? none() : String.join(", ", resolvers));
        // Goes through ItemNames.of, so the cache and the configured alwaysShow mode apply just as
        // on the tooltip. A hand-off that found no resolver shows the text "null" as its source.
        SecondaryNames names = ItemNames.of(stack);
        send(sender, "source", names.isEmpty() ? none() : String.valueOf(names.source()));
        // Tokens a handler could not resolve, per language.
        for (Map.Entry<String, List<String>> entry : names.untranslated().entrySet()) {
            send(sender, "untranslated", entry.getKey(), String.join(", ", entry.getValue()));
        }
        List<String> disabled = disabledIntegrations.get();
        send(sender, "integrations", disabled.isEmpty() ? none() : String.join(", ", disabled));
        } catch (RuntimeException failure) {
            // Only the exception's class name reaches chat; the full failure goes to the debug log
            // under a key built from the item type.
            Object type = stack.func_77973_b();
            FailureLog.debug("why|" + FailureLog.failureKey(type, failure),
                    "Diagnosis failed for " + (type == null ? "null" : type.getClass().getName()),
                    failure);
            send(sender, "failed", failure.getClass().getName());
        }
    }

    private static TextComponentTranslation none() {
        return new TextComponentTranslation(PREFIX + "none");
    }

    private static void send(ICommandSender sender, String key, Object... arguments) {
        sender.func_145747_a(new TextComponentTranslation(PREFIX + key, arguments));
    }
}
