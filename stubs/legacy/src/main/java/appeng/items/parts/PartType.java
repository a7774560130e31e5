// Stand-in for Applied Energistics 2's PartType.
package appeng.items.parts;

import appeng.core.localization.GuiText;

public enum PartType {
    ;

    public boolean isCable() {
        return false;
    }

    GuiText getExtraName() {
        return null;
    }
}
