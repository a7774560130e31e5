// Stand-in for Mekanism Energistics' GuiGasInterfaceConfigurationTerminal: gas interfaces, listed while a gas they are
// set to matches the search box.
package com.mekeng.github.client.gui;

import com.mekeng.github.util.Utils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import mekanism.api.gas.GasStack;
import net.minecraft.client.gui.inventory.GuiContainer;

public class GuiGasInterfaceConfigurationTerminal extends GuiContainer {
    private final Map<String, List<GasStack>> interfaces = new LinkedHashMap<>();
    private String searchText = "";

    public void postUpdate(String name, List<GasStack> config) {
        interfaces.put(name, config);
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        searchText = (searchText + typedChar).toLowerCase(Locale.ROOT);
    }

    private boolean gasStackMatchesSearchTerm(GasStack gas, String searchTerm) {
        return Utils.getGasDisplayName(gas).toLowerCase(Locale.ROOT).contains(searchTerm);
    }

    /** The interfaces listed. */
    public List<String> shown() {
        List<String> lines = new ArrayList<>();
        interfaces.forEach((name, config) -> {
            if (config.stream().anyMatch(gas -> gasStackMatchesSearchTerm(gas, searchText))) {
                lines.add(name);
            }
        });
        return lines;
    }
}
