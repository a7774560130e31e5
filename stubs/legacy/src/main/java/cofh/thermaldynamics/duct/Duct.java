// Stand-in for Thermal Dynamics' Duct.
package cofh.thermaldynamics.duct;

public class Duct {
    public final String unlocalizedName;
    public final boolean opaque;

    public Duct(String unlocalizedName, boolean opaque) {
        this.unlocalizedName = unlocalizedName;
        this.opaque = opaque;
    }
}
