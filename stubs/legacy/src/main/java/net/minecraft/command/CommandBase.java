// Stand-in for Minecraft 1.12.2's CommandBase.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft's, subclasses must write permission checks and tab completion.
 */
public abstract class CommandBase implements ICommand {
    public static List<String> func_71530_a(String[] args, String... possibilities) {
        String last = args[args.length - 1];
        List<String> matching = new ArrayList<>();
        for (String possibility : possibilities) {
            if (possibility.regionMatches(true, 0, last, 0, last.length())) {
                matching.add(possibility);
            }
        }
        return matching;
    }
}
