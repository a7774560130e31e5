// Stand-in for AE2's AEStackRendering.
package appeng.api.client;

import java.util.List;

import appeng.api.stacks.AEKey;
import net.minecraft.network.chat.Component;

public final class AEStackRendering {
    private AEStackRendering() {
    }

    public static List<Component> getTooltip(AEKey key) {
        return List.of(key.getDisplayName());
    }
}
