// Stand-in for ModularUI's RichTooltip.
package com.cleanroommc.modularui.screen;

import com.cleanroommc.modularui.api.drawable.IRichTextBuilder;

import java.util.ArrayList;
import java.util.List;

public class RichTooltip implements IRichTextBuilder<RichTooltip> {
    private final List<String> lines = new ArrayList<>();

    @Override
    public RichTooltip addLine(String line) {
        lines.add(line);
        return this;
    }

    /** The lines as the tooltip draws them. */
    public List<String> getLines() {
        return lines;
    }
}
