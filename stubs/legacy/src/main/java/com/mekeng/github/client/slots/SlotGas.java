// Stand-in for Mekanism Energistics' SlotGas: a gas slot whose hover message names its gas.
package com.mekeng.github.client.slots;

import mekanism.api.gas.GasStack;

public class SlotGas {
    private final GasStack gas;

    public SlotGas(GasStack gas) {
        this.gas = gas;
    }

    public String getMessage() {
        return gas == null ? null : gas.getGas().getLocalizedName() + "\n" + gas.amount + " mB";
    }
}
