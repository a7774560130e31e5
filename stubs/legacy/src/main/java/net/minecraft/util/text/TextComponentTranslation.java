// Stand-in for Minecraft 1.12.2's TextComponentTranslation.
package net.minecraft.util.text;

import java.util.IllegalFormatException;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] func_150271_j() {
        return args;
    }

    /**
     * Minecraft adds style and reset codes; this stub doesn't.
     */
    @Override
    public String func_150254_d() {
        return func_150260_c();
    }

    @Override
    public String func_150260_c() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150260_c() : args[i];
        }
        String format = I18n.func_74838_a(key);
        try {
            return String.format(format, shown);
        } catch (IllegalFormatException error) {
            // Minecraft retries with the en_us text instead of returning this.
            return format;
        }
    }

    @Override
    public String toString() {
        return func_150260_c();
    }
}
