// Stand-in for AE2's RepoSearch.
package appeng.client.gui.me.search;

import appeng.api.client.AEStackRendering;
import appeng.api.stacks.AEKey;
import net.minecraft.network.chat.Component;

public class RepoSearch {
    public String getTooltipText(AEKey key) {
        return String.join("\n", AEStackRendering.getTooltip(key).stream().map(Component::getString).toList());
    }
}
