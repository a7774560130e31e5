// Stand-in for Applied Energistics 2's PartType.
package appeng.items.parts;

import appeng.core.localization.GuiText;

public enum PartType {
    /**
     * Only three of AE2's part types; other damages take the lower one.
     */
    CABLE_GLASS(0, "cable_glass", true, null), P2P_TUNNEL_ME(460, "p2p_tunnel", false, GuiText.METunnel),
    P2P_TUNNEL_FLUIDS(463, "p2p_tunnel", false, GuiText.Fluids);

    final int baseDamage;
    final String unlocalizedName;
    private final boolean cable;
    private final GuiText extraName;

    PartType(int baseDamage, String unlocalizedName, boolean cable, GuiText extraName) {
        this.baseDamage = baseDamage;
        this.unlocalizedName = unlocalizedName;
        this.cable = cable;
        this.extraName = extraName;
    }

    public boolean isCable() {
        return cable;
    }

    GuiText getExtraName() {
        return extraName;
    }
}
