// Stand-in for Mekanism Energistics' SlotGasTank: a gas interface's tank, whose hover message names its gas and fill.
package com.mekeng.github.client.slots;

import mekanism.api.gas.GasStack;

public class SlotGasTank {
    private final GasStack gas;
    private final int capacity;

    public SlotGasTank(GasStack gas, int capacity) {
        this.gas = gas;
        this.capacity = capacity;
    }

    public String getMessage() {
        return gas == null ? null : gas.getGas().getLocalizedName() + "\n" + gas.amount + " / " + capacity + " mB";
    }
}
