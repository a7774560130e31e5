// Stand-in for The One Probe's ElementVertical: children on lines of their own.
package mcjty.theoneprobe.apiimpl.elements;

import java.util.List;

import mcjty.theoneprobe.api.IElement;

public class ElementVertical extends AbstractElementPanel {
    @Override
    public void render(List<String> hud) {
        for (IElement child : children) {
            child.render(hud);
        }
    }
}
