// Stand-in for Mekanism Energistics's IAEGasStack.
package com.mekeng.github.common.me.data;

import mekanism.api.gas.GasStack;

public interface IAEGasStack {
    GasStack getGasStack();
}
