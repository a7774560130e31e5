// Stand-in for Mekanism Energistics' GuiGasTerminal: the network's gases in 18-pixel slots, with a search box.
package com.mekeng.github.client.gui;

import com.mekeng.github.common.me.client.GasRepo;
import com.mekeng.github.common.me.data.IAEGasStack;
import java.util.ArrayList;
import java.util.List;
import mekanism.api.gas.GasStack;
import net.minecraft.client.gui.inventory.GuiContainer;

public class GuiGasTerminal extends GuiContainer {
    private final GasRepo repo = new GasRepo();
    private String search = "";

    public void postUpdate(List<IAEGasStack> list) {
        list.forEach(repo::postUpdate);
        repo.updateView();
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        search += typedChar;
        repo.setSearchString(search);
        repo.updateView();
    }

    /** The names of the gases in the slots. */
    public List<String> shown() {
        List<String> names = new ArrayList<>();
        repo.getView().forEach(gas -> names.add(gas.getGasStack().getGas().getLocalizedName()));
        return names;
    }

    /** Draws the tooltip of the slot under the mouse. */
    public void func_191948_b(int mouseX, int mouseY) {
        int slot = mouseX / 18;
        if (slot < 0 || slot >= repo.getView().size()) {
            return;
        }
        GasStack gas = repo.getView().get(slot).getGasStack();
        List<String> lines = new ArrayList<>();
        lines.add(gas.getGas().getLocalizedName());
        lines.add(gas.amount + " mB");
        func_146283_a(lines, mouseX, mouseY);
    }
}
