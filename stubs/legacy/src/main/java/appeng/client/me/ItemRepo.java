// Stand-in for Applied Energistics 2's ItemRepo: a terminal's items and the view its search text leaves.
package appeng.client.me;

import appeng.api.storage.data.IAEItemStack;
import appeng.util.Platform;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemRepo {
    private final List<IAEItemStack> list = new ArrayList<>();
    private final List<IAEItemStack> view = new ArrayList<>();
    private String searchString = "";

    public void postUpdate(IAEItemStack stack) {
        list.add(stack);
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public void updateView() {
        view.clear();
        String search = searchString.toLowerCase(Locale.ROOT);
        for (IAEItemStack stack : list) {
            if (Platform.getItemDisplayName(stack).toLowerCase(Locale.ROOT).contains(search)) {
                view.add(stack);
            }
        }
    }

    public int size() {
        return view.size();
    }

    public IAEItemStack getReferenceItem(int index) {
        // A past-end index throws here and no scroll offset is added; AE2 adds the scroll and
        // returns null.
        return view.get(index);
    }
}
