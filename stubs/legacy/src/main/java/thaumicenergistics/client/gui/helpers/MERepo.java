// Stand-in for Thaumic Energistics' MERepo: the stacks an ME screen lists, filtered by its search box.
package thaumicenergistics.client.gui.helpers;

import appeng.api.storage.data.IAEItemStack;
import appeng.util.Platform;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class MERepo {
    private final List<IAEItemStack> stacks = new ArrayList<>();
    private List<IAEItemStack> view = new ArrayList<>();
    private String search = "";

    public void postUpdate(IAEItemStack stack) {
        stacks.add(stack);
    }

    public void setSearchString(String search) {
        this.search = search.toLowerCase(Locale.ROOT);
    }

    public void updateView() {
        view = stacks.stream().filter(stack -> searchName(stack).toLowerCase(Locale.ROOT).contains(search))
                .collect(Collectors.toList());
    }

    private String searchName(IAEItemStack stack) {
        return Platform.getItemDisplayName(stack);
    }

    public List<IAEItemStack> getView() {
        return view;
    }
}
