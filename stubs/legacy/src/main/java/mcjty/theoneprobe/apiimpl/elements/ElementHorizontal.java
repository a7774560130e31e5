// Stand-in for The One Probe's ElementHorizontal: children side by side on one line.
package mcjty.theoneprobe.apiimpl.elements;

import java.util.ArrayList;
import java.util.List;

import mcjty.theoneprobe.api.IElement;

public class ElementHorizontal extends AbstractElementPanel {
    @Override
    public void render(List<String> hud) {
        List<String> row = new ArrayList<>();
        for (IElement child : children) {
            child.render(row);
        }
        hud.add(String.join(" ", row));
    }
}
