// Stand-in for The One Probe's IElement: one element of the probe's HUD.
package mcjty.theoneprobe.api;

import java.util.List;

public interface IElement {
    /** Draws the element: its text goes on the HUD's lines. */
    void render(List<String> hud);
}
