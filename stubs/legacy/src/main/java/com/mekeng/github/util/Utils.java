// Stand-in for Mekanism Energistics' Utils.
package com.mekeng.github.util;

import com.mekeng.github.common.me.data.IAEGasStack;
import mekanism.api.gas.GasStack;

public final class Utils {
    private Utils() {
    }

    public static String getGasDisplayName(GasStack gas) {
        return gas.getGas().getLocalizedName();
    }

    public static String getGasDisplayName(IAEGasStack gas) {
        return getGasDisplayName(gas.getGasStack());
    }
}
