// Stand-in for EMI's EmiTagKey: a tag as EMI shows it, named by its translation key tag.<registry>.<namespace>.<path>.
package dev.emi.emi.runtime;

import net.minecraft.class_2561;
import net.minecraft.class_6862;

public final class EmiTagKey {
    private final class_6862<?> raw;

    private EmiTagKey(class_6862<?> raw) {
        this.raw = raw;
    }

    public static EmiTagKey of(class_6862<?> raw) {
        return new EmiTagKey(raw);
    }

    public class_2561 getTagName() {
        return class_2561.method_43471("tag." + raw.registry().getPath().replace('/', '.') + "."
                + raw.location().getNamespace() + "." + raw.location().getPath().replace('/', '.'));
    }
}
