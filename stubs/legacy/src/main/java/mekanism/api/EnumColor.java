// Stand-in for Mekanism's EnumColor.
package mekanism.api;

public enum EnumColor {
    /**
     * Only red here; Mekanism's EnumColor has many colours.
     */
    RED("red", "red");

    public final String dyeName;
    public final String unlocalizedName;

    EnumColor(String dyeName, String unlocalizedName) {
        this.dyeName = dyeName;
        this.unlocalizedName = unlocalizedName;
    }
}
