// Stand-in for The One Probe's ElementText.
package mcjty.theoneprobe.apiimpl.elements;

import java.util.List;

import mcjty.theoneprobe.api.IElement;

public class ElementText implements IElement {
    private final String text;

    public ElementText(String text) {
        this.text = text;
    }

    @Override
    public void render(List<String> hud) {
        // Adds the text as given, with any style markers left in; The One Probe replaces them
        // before drawing.
        hud.add(text);
    }
}
