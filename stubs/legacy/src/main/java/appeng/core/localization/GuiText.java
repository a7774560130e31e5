// Stand-in for Applied Energistics 2's GuiText.
package appeng.core.localization;

public enum GuiText {
    Lumen, METunnel, Fluids;

    public String getUnlocalized() {
        return "gui.appliedenergistics2." + name();
    }
}
