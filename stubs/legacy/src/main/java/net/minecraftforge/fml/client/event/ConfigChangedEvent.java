// Stand-in for Forge 1.12.2's ConfigChangedEvent.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ConfigChangedEvent extends Event {
    private final String modID;
    private final boolean requiresMcRestart;

    public ConfigChangedEvent(String modID, boolean requiresMcRestart) {
        this.modID = modID;
        this.requiresMcRestart = requiresMcRestart;
    }

    public String getModID() {
        return modID;
    }

    public boolean isRequiresMcRestart() {
        return requiresMcRestart;
    }

    public static class OnConfigChangedEvent extends ConfigChangedEvent {
        public OnConfigChangedEvent(String modID, boolean requiresMcRestart) {
            super(modID, requiresMcRestart);
        }
    }

    public static class PostConfigChangedEvent extends ConfigChangedEvent {
        public PostConfigChangedEvent(String modID, boolean requiresMcRestart) {
            super(modID, requiresMcRestart);
        }
    }
}
