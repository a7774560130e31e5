// Stand-in for Minecraft 1.12.2's CommandHandler.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.text.TextComponentTranslation;

public abstract class CommandHandler {
    private final Map<String, ICommand> commands = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** Runs a typed command line ("/name args..."); returns 1 when it ran, 0 when it is not known here. */
    public int func_71556_a(ICommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" ");
        ICommand command = commands.get(words[0]);
        // An unknown or forbidden command just returns 0 here, with no message; Minecraft's
        // handler sends the sender a red not-found or permission message.
        if (command == null || !command.func_184882_a(null, sender)) {
            return 0;
        }
        try {
            command.func_184881_a(null, sender, Arrays.copyOfRange(words, 1, words.length));
            return 1;
        } catch (WrongUsageException e) {
            sender.func_145747_a(new TextComponentTranslation("commands.generic.usage",
                    new TextComponentTranslation(e.getMessage(), e.func_74844_a())));
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
        }
        return 0;
    }
}
