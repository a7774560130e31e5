// Stand-in for HWYLA's WailaTooltipEvent.
package mcp.mobius.waila.api.event;

import java.util.List;
import mcp.mobius.waila.api.IWailaCommonAccessor;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WailaTooltipEvent extends Event {
    private final List<String> currentTip;
    private final IWailaCommonAccessor accessor;

    public WailaTooltipEvent(List<String> currentTip, IWailaCommonAccessor accessor) {
        this.currentTip = currentTip;
        this.accessor = accessor;
    }

    public List<String> getCurrentTip() {
        return currentTip;
    }

    public IWailaCommonAccessor getAccessor() {
        return accessor;
    }
}
