// Stand-in for ModularUI's RichTooltip.
package com.cleanroommc.modularui.screen;

import java.util.ArrayList;
import java.util.List;

public class RichTooltip {
    private final List<String> lines = new ArrayList<>();

    public RichTooltip addLine(String line) {
        lines.add(line);
        return this;
    }
}
