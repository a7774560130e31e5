// Stand-in for Applied Energistics 2's GuiMEPortableFluidCell: the fluid terminal a portable fluid cell opens.
package appeng.fluids.client.gui;

public class GuiMEPortableFluidCell extends GuiFluidTerminal {
}
