// Stand-in for The One Probe's AbstractElementPanel: an element holding a row or column of children.
package mcjty.theoneprobe.apiimpl.elements;

import java.util.ArrayList;
import java.util.List;

import mcjty.theoneprobe.api.IElement;

public abstract class AbstractElementPanel implements IElement {
    protected List<IElement> children = new ArrayList<>();

    public AbstractElementPanel element(IElement element) {
        children.add(element);
        return this;
    }
}
