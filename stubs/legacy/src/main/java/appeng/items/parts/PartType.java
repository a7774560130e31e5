// Stand-in for Applied Energistics 2's PartType: the kinds of parts, by item damage.
package appeng.items.parts;

import appeng.core.localization.GuiText;

public enum PartType {
    P2P_TUNNEL_FLUIDS("p2p_tunnel", GuiText.Fluids);

    private final String name;
    private final GuiText extraName;

    PartType(String name, GuiText extraName) {
        this.name = name;
        this.extraName = extraName;
    }

    public boolean isCable() {
        return false;
    }

    public String getUnlocalizedName() {
        return "item.appliedenergistics2.multi_part." + name;
    }

    GuiText getExtraName() {
        return extraName;
    }
}
