// Stand-in for Thermal Dynamics' DuctItem: an item duct, which may be dense or vacuum.
package cofh.thermaldynamics.duct;

public class DuctItem extends Duct {
    public DuctItem(String unlocalizedName, boolean opaque) {
        super(unlocalizedName, opaque);
    }
}
