// Stand-in for Forge 1.12.2's GuiConfig: entries are edited, and Done saves them and posts the config-changed events.
package net.minecraftforge.fml.client.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;

public class GuiConfig extends GuiScreen {
    public final GuiScreen parentScreen;
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String title;
    private final Map<IConfigElement, Object> edits = new LinkedHashMap<>();

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
            boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
    }

    /** Types a new value into an entry (a list entry takes a String[]). */
    public void edit(IConfigElement entry, Object value) {
        edits.put(entry, value);
    }

    /** The Done button: saves the edited entries and posts the events; returns whether a restart is needed. */
    public boolean done() {
        if (edits.isEmpty()) {
            return false;
        }
        boolean restart = false;
        for (Map.Entry<IConfigElement, Object> edit : edits.entrySet()) {
            if (edit.getValue() instanceof Object[]) {
                edit.getKey().set((Object[]) edit.getValue());
            } else {
                edit.getKey().set(edit.getValue());
            }
            restart |= edit.getKey().requiresMcRestart();
        }
        edits.clear();
        if (Loader.isModLoaded(modID)) {
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.PostConfigChangedEvent(modID));
        }
        return restart;
    }
}
