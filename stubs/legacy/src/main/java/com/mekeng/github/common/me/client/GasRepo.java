// Stand-in for Mekanism Energistics' GasRepo: the gas terminal's gases and the view its search text leaves.
package com.mekeng.github.common.me.client;

import com.mekeng.github.common.me.data.IAEGasStack;
import com.mekeng.github.util.Utils;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GasRepo {
    private final List<IAEGasStack> list = new ArrayList<>();
    private final List<IAEGasStack> view = new ArrayList<>();
    private String searchString = "";

    public void postUpdate(IAEGasStack gas) {
        list.add(gas);
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString.toLowerCase(Locale.ROOT);
    }

    public void updateView() {
        view.clear();
        for (IAEGasStack gas : list) {
            if (Utils.getGasDisplayName(gas).toLowerCase(Locale.ROOT).contains(searchString)) {
                view.add(gas);
            }
        }
    }

    public List<IAEGasStack> getView() {
        return view;
    }
}
