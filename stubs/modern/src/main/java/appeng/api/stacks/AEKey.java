// Stand-in for AE2's AEKey.
package appeng.api.stacks;

import net.minecraft.network.chat.Component;

public abstract class AEKey {
    public abstract Component getDisplayName();

    public abstract String getModId();
}
