// Stand-in for AE2's PatternDetailsHelper: an encoded pattern stack carries its outputs in a component.
package appeng.api.crafting;

import appeng.api.stacks.GenericStack;

import net.minecraft.class_1799;
import net.minecraft.class_638;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public final class PatternDetailsHelper {
    private static final DataComponentType<GenericStack[]> OUTPUTS = new DataComponentType<>() {
    };

    private PatternDetailsHelper() {
    }

    /** Writes the outputs onto the blank pattern stack. */
    public static <S extends ItemStack> S encodeProcessingPattern(S blankPattern, GenericStack... outputs) {
        blankPattern.set(OUTPUTS, outputs.clone());
        return blankPattern;
    }

    /** Null for a stack that holds no encoded pattern. */
    public static IPatternDetails decodePattern(ItemStack stack, ClientLevel level) {
        GenericStack[] outputs = stack.get(OUTPUTS);
        return outputs == null ? null : outputs::clone;
    }

    public static IPatternDetails decodePattern(class_1799 stack, class_638 level, boolean autoRecovery) {
        return decodePattern(stack, level);
    }
}
