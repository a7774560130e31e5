// Stand-in for AE2's AEStackRendering: a key's tooltip is its name, then its mod's name in blue italics.
package appeng.api.client;

import java.util.List;

import appeng.api.stacks.AEKey;
import appeng.util.Platform;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public final class AEStackRendering {
    private AEStackRendering() {
    }

    public static List<Component> getTooltip(AEKey key) {
        return List.of(key.getDisplayName(), Component.literal(Platform.getModName(key.getModId()))
                .withStyle(ChatFormatting.BLUE).withStyle(ChatFormatting.ITALIC));
    }
}
